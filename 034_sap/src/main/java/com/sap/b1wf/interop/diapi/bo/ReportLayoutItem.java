/*
 * Holds one report layout item as a flat set of properties. XStream maps each property to and from
 * the XML element named by its @XStreamAlias. Every setter first passes the property's element
 * name to registerChangedField, inherited from DIData, and only then stores the value, so the
 * names passed there follow exactly which setters were called. Getters only read and record
 * nothing. Numeric properties are primitive longs that start at 0, while string and enum
 * properties start as null. The nested enums list the allowed values for the enum-typed
 * properties, most of them the two-value tNO/tYES form.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class alias makes the element ReportLayoutItem stand for this class in XML instead of the
 * fully qualified class name, once XStream has processed this class's annotations.
 */
@XStreamAlias("ReportLayoutItem")
public class ReportLayoutItem extends DIData {

    /**
     * Each field alias below fixes the XML element name, and the same text is passed to
     * registerChangedField in the matching setter, so a rename must change both places together or
     * the recorded name and the XML name will differ.
     */
    @XStreamAlias("FieldIdentifier")
    private java.lang.String FieldIdentifierField;   /*The identifier of the field.*/
    /**
     * ParentType is a plain long, so a never-set value reads back as 0, never null, unlike the
     * enum-typed Type field that follows.
     */
    @XStreamAlias("ParentType")
    private long ParentTypeField;   /*The type of the parent.*/
    /**
     * Type holds a nested TypeType constant or null; XStream writes an enum by its constant name,
     * so renaming a constant changes the XML text.
     */
    @XStreamAlias("Type")
    private TypeType TypeField;   /*The object's type.*/
    /**
     * Visible, like every other tNO/tYES property here, is a nullable enum rather than a boolean,
     * so it has three states: null, tNO and tYES.
     */
    @XStreamAlias("Visible")
    private VisibleType VisibleField;   /*Select this checkbox to make the object visible.*/
    @XStreamAlias("SuppressZeros")
    private SuppressZerosType SuppressZerosField;   /*Select this checkbox if you don't want zeros appearing.*/
    /**
     * Left, Top, Width and Height are stored as given; nothing in this class checks that they are
     * positive or that an item fits inside its parent.
     */
    @XStreamAlias("Left")
    private long LeftField;   /*The left edge of the object.*/
    @XStreamAlias("Top")
    private long TopField;   /*The top edge of the object.*/
    @XStreamAlias("Width")
    private long WidthField;   /*The width of the object.*/
    @XStreamAlias("Height")
    private long HeightField;   /*The height of the object.*/
    /**
     * The four margin values are independent longs; setting one never changes the others.
     */
    @XStreamAlias("LeftMargin")
    private long LeftMarginField;   /*The width of the left line.*/
    @XStreamAlias("RightMargin")
    private long RightMarginField;   /*The width of the right line.*/
    @XStreamAlias("TopMargin")
    private long TopMarginField;   /*The width of the top line.*/
    @XStreamAlias("BottomMargin")
    private long BottomMarginField;   /*The width of the bottom line.*/
    /**
     * Each border side keeps its own thickness, so a uniform border needs four setter calls and
     * records four names.
     */
    @XStreamAlias("LeftBorderLineThickness")
    private long LeftBorderLineThicknessField;   /*The thickness of left border lines.*/
    @XStreamAlias("RightBorderLineThickness")
    private long RightBorderLineThicknessField;   /*The thickness of right border lines.*/
    @XStreamAlias("TopBorderLineThickness")
    private long TopBorderLineThicknessField;   /*The thickness of top border lines.*/
    @XStreamAlias("BottomBorderLineThickness")
    private long BottomBorderLineThicknessField;   /*The thickness of bottom border lines.*/
    @XStreamAlias("ShadowThickness")
    private long ShadowThicknessField;   /*The thickness of shadows.*/
    /**
     * Background colour is split over three longs with no range check here; white, for example,
     * takes setBackgroundRed(255), setBackgroundGreen(255) and setBackgroundBlue(255), each
     * recording its own name.
     */
    @XStreamAlias("BackgroundRed")
    private long BackgroundRedField;   /*The background color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    @XStreamAlias("BackgroundGreen")
    private long BackgroundGreenField;   /*The background color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    @XStreamAlias("BackgroundBlue")
    private long BackgroundBlueField;   /*The background color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    /**
     * Text colour follows the same three-long layout as the background; changing only TextRed
     * leaves the green and blue parts, and their recorded state, untouched.
     */
    @XStreamAlias("TextRed")
    private long TextRedField;   /*The text color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    @XStreamAlias("TextGreen")
    private long TextGreenField;   /*The text color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    @XStreamAlias("TextBlue")
    private long TextBlueField;   /*The text color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    /**
     * Highlight colour uses three independent longs, all 0 until set.
     */
    @XStreamAlias("HighlightRed")
    private long HighlightRedField;   /*The highlight color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    @XStreamAlias("HighlightGreen")
    private long HighlightGreenField;   /*The highlight color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    @XStreamAlias("HighlightBlue")
    private long HighlightBlueField;   /*The highlight color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    /**
     * Border colour uses three independent longs, separate from the per-side thickness fields
     * above.
     */
    @XStreamAlias("BorderRed")
    private long BorderRedField;   /*The border color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    @XStreamAlias("BorderGreen")
    private long BorderGreenField;   /*The border color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    @XStreamAlias("BorderBlue")
    private long BorderBlueField;   /*The border color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    /**
     * GroupNumber is a plain long; this class attaches no meaning to particular numbers.
     */
    @XStreamAlias("GroupNumber")
    private long GroupNumberField;   /*Designates groups of items within document layouts, for example, header, row, or footer.*/
    /**
     * FontName stays null until set; FontSize and TextStyle are separate longs that start at 0.
     */
    @XStreamAlias("FontName")
    private java.lang.String FontNameField;   /*The name of the font.*/
    @XStreamAlias("FontSize")
    private long FontSizeField;   /*The font size of the text.*/
    /**
     * TextStyle is kept as one long; this class does not split it into separate bold, italic or
     * underline values.
     */
    @XStreamAlias("TextStyle")
    private long TextStyleField;   /*The attributes of the font including Bold, Italic, and Underline attributes.*/
    @XStreamAlias("HorizontalAlignment")
    private HorizontalAlignmentType HorizontalAlignmentField;   /*The text's horizontal alignment.*/
    @XStreamAlias("LineBreak")
    private LineBreakType LineBreakField;   /*Set how to handle texts of which length exceeds the element's length.*/
    @XStreamAlias("PictureSize")
    private PictureSizeType PictureSizeField;   /*Set how to display a picture.*/
    /**
     * Changing DataSource does not clear or check String, VariableNumber, TableName or FieldName;
     * all four stay independent and keep whatever was last set.
     */
    @XStreamAlias("DataSource")
    private DataSourceType DataSourceField;   /*The source of the text box's text.*/
    /**
     * The element is named String while the field type is java.lang.String; the getter and setter
     * are getString and setString.
     */
    @XStreamAlias("String")
    private java.lang.String StringField;   /*If the object type is a text box with a data source of Free Text, enter the text that you want it to display.*/
    /**
     * VariableNumber reads 0 when never set, which cannot be told apart here from an explicit 0.
     */
    @XStreamAlias("VariableNumber")
    private long VariableNumberField;   /*If the object type is a text box with a data source of System Variable, type the number of the variable.*/
    /**
     * TableName and FieldName are plain strings with no lookup or validation in this class.
     */
    @XStreamAlias("TableName")
    private java.lang.String TableNameField;   /*If the object type is a text box with a data source of Database, type the name of the table for the source of the information.*/
    @XStreamAlias("FieldName")
    private java.lang.String FieldNameField;   /*If the object type is a text box with a data source of Database, type the name of the field for the source of the information.*/
    @XStreamAlias("DisplayDescription")
    private DisplayDescriptionType DisplayDescriptionField;   /*Select this checkbox to display descriptions of values.*/
    /**
     * Editable is a long, not one of the tNO/tYES enums used for the other flags.
     */
    @XStreamAlias("Editable")
    private long EditableField;   /*An indication whether the value may be edited.*/
    /**
     * ItemNumber is a long, whereas NextSegmentItemNumber further down is a String.
     */
    @XStreamAlias("ItemNumber")
    private long ItemNumberField;   /*The label of the value.*/
    @XStreamAlias("VerticalAlignment")
    private VerticalAlignmentType VerticalAlignmentField;   /*The text's vertical alignment.*/
    /**
     * SortLevel is a long starting at 0; this class does not tie it to Unique.
     */
    @XStreamAlias("SortLevel")
    private long SortLevelField;   /*The level to be used if the ItemsGroup Unique checkbox is set.*/
    /**
     * ReverseSort and SortType are stored separately, so reversing keeps the chosen sort kind.
     */
    @XStreamAlias("ReverseSort")
    private ReverseSortType ReverseSortField;   /*Select this checkbox to sort the data in reverse order.*/
    @XStreamAlias("SortType")
    private SortTypeType SortTypeField;   /*The type of sorting to be applied on this ItemsGroup.*/
    /**
     * Unique is a tNO/tYES enum, null until set.
     */
    @XStreamAlias("Unique")
    private UniqueType UniqueField;   /*Select this checkbox to ask for this item value in the generation wizard and to allow selection during the generation.*/
    /**
     * SetAsGroup holds a SetAsGroupType constant, which has only tNO and tYES.
     */
    @XStreamAlias("SetAsGroup")
    private SetAsGroupType SetAsGroupField;   /*An indication whether the item group is a sub group, a group by value, or a linked group by value.*/
    @XStreamAlias("NewPage")
    private NewPageType NewPageField;   /*Select this checkbox to divide a group of items at a page break.*/
    /**
     * PrintAsBarCode and BarCodeStandard are independent; setting one never sets the other.
     */
    @XStreamAlias("PrintAsBarCode")
    private PrintAsBarCodeType PrintAsBarCodeField;   /*Select this checkbox to print the value as a bar code.*/
    /**
     * LinkToField is a plain string name, stored as given.
     */
    @XStreamAlias("LinkToField")
    private java.lang.String LinkToFieldField;   /*The name of the field to link to.*/
    @XStreamAlias("BarCodeStandard")
    private BarCodeStandardType BarCodeStandardField;   /*The encoding scheme of the text transform into its machine-readable barcode format*/
    @XStreamAlias("DisplayTotalAsAWord")
    private DisplayTotalAsAWordType DisplayTotalAsAWordField;   /*Select this checkbox to print the total sum as text*/
    @XStreamAlias("BlockFontChange")
    private BlockFontChangeType BlockFontChangeField;   /*Select this checkbox to stop the effect of a change in the report's field text format.*/
    /**
     * ParentIndex and ItemIndex are independent longs; nothing here keeps them consistent with
     * ParentType.
     */
    @XStreamAlias("ParentIndex")
    private long ParentIndexField;   /*The order of the parent of the object.*/
    @XStreamAlias("ItemIndex")
    private long ItemIndexField;   /*Internal Documents Formatting Indices*/
    /**
     * StringLength and StringFiller are only stored; this class never pads or cuts any text by
     * them.
     */
    @XStreamAlias("StringLength")
    private long StringLengthField;   /*The maximum length of the text*/
    @XStreamAlias("StringFiller")
    private java.lang.String StringFillerField;   /*Filler of the text (if the text is shorter than the maximum length)*/
    /**
     * RelateToField is kept as a string name rather than a reference to another item.
     */
    @XStreamAlias("RelateToField")
    private java.lang.String RelateToFieldField;   /*Choose a repetitive area on which the user can establish a 'relate to' parent-child relationship.*/
    @XStreamAlias("NextSegmentItemNumber")
    private java.lang.String NextSegmentItemNumberField;   /*Choose the following item to be associated with the parent-child relationship.*/
    /**
     * HeightAdjustments is a tNO/tYES enum, null until set.
     */
    @XStreamAlias("HeightAdjustments")
    private HeightAdjustmentsType HeightAdjustmentsField;   /*Select this checkbox to adjust the height of repetitive rows while there is still space in the page.*/
    @XStreamAlias("DuplicateRepetitiveArea")
    private DuplicateRepetitiveAreaType DuplicateRepetitiveAreaField;   /*Select this checkbox to repeat a repetitive area several times and to display all duplicate repetitive areas in one page.*/
    /**
     * NumberOfLinesInRepetitiveArea and DistanceToRepetitiveDuplicate are plain longs; this class
     * does not link them to DuplicateRepetitiveArea.
     */
    @XStreamAlias("NumberOfLinesInRepetitiveArea")
    private long NumberOfLinesInRepetitiveAreaField;   /*The number of duplicate repetitive areas.*/
    @XStreamAlias("DistanceToRepetitiveDuplicate")
    private long DistanceToRepetitiveDuplicateField;   /*The distance between two adjacent duplicate repetitive areas.*/
    /**
     * HideRepetitiveAreaIfEmpty and DisplayRepetitiveAreaFooterOnAllPages are the last two
     * properties and follow the same nullable tNO/tYES pattern.
     */
    @XStreamAlias("HideRepetitiveAreaIfEmpty")
    private HideRepetitiveAreaIfEmptyType HideRepetitiveAreaIfEmptyField;   /*Choose whether to hide repetitive areas that contain no information.*/
    @XStreamAlias("DisplayRepetitiveAreaFooterOnAllPages")
    private DisplayRepetitiveAreaFooterOnAllPagesType DisplayRepetitiveAreaFooterOnAllPagesField;   /*Choose whether to display repetitive area footer on all pages.*/

    /**The identifier of the field.*/
    public java.lang.String getFieldIdentifier() {
        // Returns the stored reference, null until set, and records nothing.
        return FieldIdentifierField;
    }
    /**
     * Setter for FieldIdentifierField
     * The identifier of the field.
     */
    public void setFieldIdentifier(java.lang.String value) {
        // The name is recorded before the assignment, so if registerChangedField throws, the field
        // keeps its old value.
        registerChangedField("FieldIdentifier");
        // A null argument is stored as is; assigning the field directly instead, as reflection
        // would, skips the registration above.
        FieldIdentifierField = value;
    }
    /**The type of the parent.*/
    public long getParentType() {
        // Reads 0 when ParentType was never set.
        return ParentTypeField;
    }
    /**
     * Setter for ParentTypeField
     * The type of the parent.
     */
    public void setParentType(long value) {
        // The name is recorded even when the new value equals the current one or the default 0.
        registerChangedField("ParentType");
        ParentTypeField = value;
    }
    /**The object's type.*/
    public TypeType getType() {
        // Returns null until a TypeType constant has been set.
        return TypeField;
    }
    /**
     * Setter for TypeField
     * The object's type.
     */
    public void setType(TypeType value) {
        // A null TypeType is accepted; the Type name is still recorded.
        registerChangedField("Type");
        TypeField = value;
    }
    /**Select this checkbox to make the object visible.*/
    public VisibleType getVisible() {
        // The null state is distinct from tNO, so callers must check for null before comparing.
        return VisibleField;
    }
    /**
     * Setter for VisibleField
     * Select this checkbox to make the object visible.
     */
    public void setVisible(VisibleType value) {
        // Setting tNO still records Visible, so an explicit tNO is registered the same way as
        // tYES.
        registerChangedField("Visible");
        VisibleField = value;
    }
    /**Select this checkbox if you don't want zeros appearing.*/
    public SuppressZerosType getSuppressZeros() {
        return SuppressZerosField;
    }
    /**
     * Setter for SuppressZerosField
     * Select this checkbox if you don't want zeros appearing.
     */
    public void setSuppressZeros(SuppressZerosType value) {
        // Records SuppressZeros for any argument, including null.
        registerChangedField("SuppressZeros");
        SuppressZerosField = value;
    }
    /**The left edge of the object.*/
    public long getLeft() {
        // Reads 0 when Left was never set.
        return LeftField;
    }
    /**
     * Setter for LeftField
     * The left edge of the object.
     */
    public void setLeft(long value) {
        // Moving an item with setLeft(100) records only Left; Width and the other geometry names
        // are not touched.
        registerChangedField("Left");
        LeftField = value;
    }
    /**The top edge of the object.*/
    public long getTop() {
        return TopField;
    }
    /**
     * Setter for TopField
     * The top edge of the object.
     */
    public void setTop(long value) {
        // Records Top alone; a move in both directions takes setLeft and setTop, two separate
        // recordings.
        registerChangedField("Top");
        TopField = value;
    }
    /**The width of the object.*/
    public long getWidth() {
        return WidthField;
    }
    /**
     * Setter for WidthField
     * The width of the object.
     */
    public void setWidth(long value) {
        // Records Width alone; Left is not adjusted, so the right edge shifts with the new width.
        registerChangedField("Width");
        WidthField = value;
    }
    /**The height of the object.*/
    public long getHeight() {
        return HeightField;
    }
    /**
     * Setter for HeightField
     * The height of the object.
     */
    public void setHeight(long value) {
        // Records Height alone; Top stays where it was.
        registerChangedField("Height");
        HeightField = value;
    }
    /**The width of the left line.*/
    public long getLeftMargin() {
        return LeftMarginField;
    }
    /**
     * Setter for LeftMarginField
     * The width of the left line.
     */
    public void setLeftMargin(long value) {
        // Each margin setter records only its own side's name.
        registerChangedField("LeftMargin");
        LeftMarginField = value;
    }
    /**The width of the right line.*/
    public long getRightMargin() {
        return RightMarginField;
    }
    /**
     * Setter for RightMarginField
     * The width of the right line.
     */
    public void setRightMargin(long value) {
        // Records RightMargin for any long value, including negatives.
        registerChangedField("RightMargin");
        RightMarginField = value;
    }
    /**The width of the top line.*/
    public long getTopMargin() {
        return TopMarginField;
    }
    /**
     * Setter for TopMarginField
     * The width of the top line.
     */
    public void setTopMargin(long value) {
        // Records TopMargin; BottomMargin is left as it was.
        registerChangedField("TopMargin");
        TopMarginField = value;
    }
    /**The width of the bottom line.*/
    public long getBottomMargin() {
        return BottomMarginField;
    }
    /**
     * Setter for BottomMarginField
     * The width of the bottom line.
     */
    public void setBottomMargin(long value) {
        // Records BottomMargin; the other three margins are unchanged.
        registerChangedField("BottomMargin");
        BottomMarginField = value;
    }
    /**The thickness of left border lines.*/
    public long getLeftBorderLineThickness() {
        return LeftBorderLineThicknessField;
    }
    /**
     * Setter for LeftBorderLineThicknessField
     * The thickness of left border lines.
     */
    public void setLeftBorderLineThickness(long value) {
        // Records only the left thickness; the other sides and ShadowThickness stay as they were.
        registerChangedField("LeftBorderLineThickness");
        LeftBorderLineThicknessField = value;
    }
    /**The thickness of right border lines.*/
    public long getRightBorderLineThickness() {
        return RightBorderLineThicknessField;
    }
    /**
     * Setter for RightBorderLineThicknessField
     * The thickness of right border lines.
     */
    public void setRightBorderLineThickness(long value) {
        // Records RightBorderLineThickness alone.
        registerChangedField("RightBorderLineThickness");
        RightBorderLineThicknessField = value;
    }
    /**The thickness of top border lines.*/
    public long getTopBorderLineThickness() {
        return TopBorderLineThicknessField;
    }
    /**
     * Setter for TopBorderLineThicknessField
     * The thickness of top border lines.
     */
    public void setTopBorderLineThickness(long value) {
        // Records TopBorderLineThickness alone.
        registerChangedField("TopBorderLineThickness");
        TopBorderLineThicknessField = value;
    }
    /**The thickness of bottom border lines.*/
    public long getBottomBorderLineThickness() {
        return BottomBorderLineThicknessField;
    }
    /**
     * Setter for BottomBorderLineThicknessField
     * The thickness of bottom border lines.
     */
    public void setBottomBorderLineThickness(long value) {
        // Records BottomBorderLineThickness alone.
        registerChangedField("BottomBorderLineThickness");
        BottomBorderLineThicknessField = value;
    }
    /**The thickness of shadows.*/
    public long getShadowThickness() {
        return ShadowThicknessField;
    }
    /**
     * Setter for ShadowThicknessField
     * The thickness of shadows.
     */
    public void setShadowThickness(long value) {
        // Records ShadowThickness; it is unrelated to the four border thickness fields.
        registerChangedField("ShadowThickness");
        ShadowThicknessField = value;
    }
    /**The background color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getBackgroundRed() {
        return BackgroundRedField;
    }
    /**
     * Setter for BackgroundRedField
     * The background color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setBackgroundRed(long value) {
        // Only the red part is recorded here; a full colour change takes the green and blue
        // setters too.
        registerChangedField("BackgroundRed");
        BackgroundRedField = value;
    }
    /**The background color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getBackgroundGreen() {
        return BackgroundGreenField;
    }
    /**
     * Setter for BackgroundGreenField
     * The background color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setBackgroundGreen(long value) {
        // Records BackgroundGreen; a value such as 300 is stored as given.
        registerChangedField("BackgroundGreen");
        BackgroundGreenField = value;
    }
    /**The background color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getBackgroundBlue() {
        return BackgroundBlueField;
    }
    /**
     * Setter for BackgroundBlueField
     * The background color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setBackgroundBlue(long value) {
        // Records BackgroundBlue, the last of the three background parts.
        registerChangedField("BackgroundBlue");
        BackgroundBlueField = value;
    }
    /**The text color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getTextRed() {
        return TextRedField;
    }
    /**
     * Setter for TextRedField
     * The text color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setTextRed(long value) {
        // Records TextRed only; TextGreen and TextBlue keep their values.
        registerChangedField("TextRed");
        TextRedField = value;
    }
    /**The text color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getTextGreen() {
        return TextGreenField;
    }
    /**
     * Setter for TextGreenField
     * The text color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setTextGreen(long value) {
        // Records TextGreen for any long value.
        registerChangedField("TextGreen");
        TextGreenField = value;
    }
    /**The text color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getTextBlue() {
        return TextBlueField;
    }
    /**
     * Setter for TextBlueField
     * The text color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setTextBlue(long value) {
        // Records TextBlue, the last of the three text colour parts.
        registerChangedField("TextBlue");
        TextBlueField = value;
    }
    /**The highlight color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getHighlightRed() {
        return HighlightRedField;
    }
    /**
     * Setter for HighlightRedField
     * The highlight color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setHighlightRed(long value) {
        // Records HighlightRed only.
        registerChangedField("HighlightRed");
        HighlightRedField = value;
    }
    /**The highlight color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getHighlightGreen() {
        return HighlightGreenField;
    }
    /**
     * Setter for HighlightGreenField
     * The highlight color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setHighlightGreen(long value) {
        // Records HighlightGreen only.
        registerChangedField("HighlightGreen");
        HighlightGreenField = value;
    }
    /**The highlight color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getHighlightBlue() {
        return HighlightBlueField;
    }
    /**
     * Setter for HighlightBlueField
     * The highlight color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setHighlightBlue(long value) {
        // Records HighlightBlue, the last of the three highlight parts.
        registerChangedField("HighlightBlue");
        HighlightBlueField = value;
    }
    /**The border color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getBorderRed() {
        return BorderRedField;
    }
    /**
     * Setter for BorderRedField
     * The border color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setBorderRed(long value) {
        // Records BorderRed only; border thickness is not affected.
        registerChangedField("BorderRed");
        BorderRedField = value;
    }
    /**The border color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getBorderGreen() {
        return BorderGreenField;
    }
    /**
     * Setter for BorderGreenField
     * The border color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setBorderGreen(long value) {
        // Records BorderGreen only.
        registerChangedField("BorderGreen");
        BorderGreenField = value;
    }
    /**The border color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.*/
    public long getBorderBlue() {
        return BorderBlueField;
    }
    /**
     * Setter for BorderBlueField
     * The border color is expressed using three numbers (0-255) that specify the amounts of red, green and blue.
     */
    public void setBorderBlue(long value) {
        // Records BorderBlue, the last of the three border colour parts.
        registerChangedField("BorderBlue");
        BorderBlueField = value;
    }
    /**Designates groups of items within document layouts, for example, header, row, or footer.*/
    public long getGroupNumber() {
        return GroupNumberField;
    }
    /**
     * Setter for GroupNumberField
     * Designates groups of items within document layouts, for example, header, row, or footer.
     */
    public void setGroupNumber(long value) {
        // Records GroupNumber for any long, with no check against known groups.
        registerChangedField("GroupNumber");
        GroupNumberField = value;
    }
    /**The name of the font.*/
    public java.lang.String getFontName() {
        return FontNameField;
    }
    /**
     * Setter for FontNameField
     * The name of the font.
     */
    public void setFontName(java.lang.String value) {
        // Records FontName for any string, including null or empty.
        registerChangedField("FontName");
        FontNameField = value;
    }
    /**The font size of the text.*/
    public long getFontSize() {
        return FontSizeField;
    }
    /**
     * Setter for FontSizeField
     * The font size of the text.
     */
    public void setFontSize(long value) {
        // Records FontSize; TextStyle and FontName are left as they were.
        registerChangedField("FontSize");
        FontSizeField = value;
    }
    /**The attributes of the font including Bold, Italic, and Underline attributes.*/
    public long getTextStyle() {
        return TextStyleField;
    }
    /**
     * Setter for TextStyleField
     * The attributes of the font including Bold, Italic, and Underline attributes.
     */
    public void setTextStyle(long value) {
        // Records TextStyle as one whole value; bits are not merged with the previous style.
        registerChangedField("TextStyle");
        TextStyleField = value;
    }
    /**The text's horizontal alignment.*/
    public HorizontalAlignmentType getHorizontalAlignment() {
        return HorizontalAlignmentField;
    }
    /**
     * Setter for HorizontalAlignmentField
     * The text's horizontal alignment.
     */
    public void setHorizontalAlignment(HorizontalAlignmentType value) {
        // Records HorizontalAlignment; VerticalAlignment is a separate property.
        registerChangedField("HorizontalAlignment");
        HorizontalAlignmentField = value;
    }
    /**Set how to handle texts of which length exceeds the element's length.*/
    public LineBreakType getLineBreak() {
        return LineBreakField;
    }
    /**
     * Setter for LineBreakField
     * Set how to handle texts of which length exceeds the element's length.
     */
    public void setLineBreak(LineBreakType value) {
        // Records LineBreak for any LineBreakType constant or null.
        registerChangedField("LineBreak");
        LineBreakField = value;
    }
    /**Set how to display a picture.*/
    public PictureSizeType getPictureSize() {
        return PictureSizeField;
    }
    /**
     * Setter for PictureSizeField
     * Set how to display a picture.
     */
    public void setPictureSize(PictureSizeType value) {
        // Records PictureSize regardless of the item's Type.
        registerChangedField("PictureSize");
        PictureSizeField = value;
    }
    /**The source of the text box's text.*/
    public DataSourceType getDataSource() {
        return DataSourceField;
    }
    /**
     * Setter for DataSourceField
     * The source of the text box's text.
     */
    public void setDataSource(DataSourceType value) {
        // Records DataSource only; the text, variable, table and field values it selects between
        // stay as they were.
        registerChangedField("DataSource");
        DataSourceField = value;
    }
    /**If the object type is a text box with a data source of Free Text, enter the text that you want it to display.*/
    public java.lang.String getString() {
        return StringField;
    }
    /**
     * Setter for StringField
     * If the object type is a text box with a data source of Free Text, enter the text that you want it to display.
     */
    public void setString(java.lang.String value) {
        // Records String for any value, whatever DataSource currently holds.
        registerChangedField("String");
        StringField = value;
    }
    /**If the object type is a text box with a data source of System Variable, type the number of the variable.*/
    public long getVariableNumber() {
        return VariableNumberField;
    }
    /**
     * Setter for VariableNumberField
     * If the object type is a text box with a data source of System Variable, type the number of the variable.
     */
    public void setVariableNumber(long value) {
        // Records VariableNumber whatever DataSource currently holds.
        registerChangedField("VariableNumber");
        VariableNumberField = value;
    }
    /**If the object type is a text box with a data source of Database, type the name of the table for the source of the information.*/
    public java.lang.String getTableName() {
        return TableNameField;
    }
    /**
     * Setter for TableNameField
     * If the object type is a text box with a data source of Database, type the name of the table for the source of the information.
     */
    public void setTableName(java.lang.String value) {
        // Records TableName; FieldName must be set by its own call.
        registerChangedField("TableName");
        TableNameField = value;
    }
    /**If the object type is a text box with a data source of Database, type the name of the field for the source of the information.*/
    public java.lang.String getFieldName() {
        return FieldNameField;
    }
    /**
     * Setter for FieldNameField
     * If the object type is a text box with a data source of Database, type the name of the field for the source of the information.
     */
    public void setFieldName(java.lang.String value) {
        // Records FieldName; TableName is not checked.
        registerChangedField("FieldName");
        FieldNameField = value;
    }
    /**Select this checkbox to display descriptions of values.*/
    public DisplayDescriptionType getDisplayDescription() {
        return DisplayDescriptionField;
    }
    /**
     * Setter for DisplayDescriptionField
     * Select this checkbox to display descriptions of values.
     */
    public void setDisplayDescription(DisplayDescriptionType value) {
        // Records DisplayDescription for tNO, tYES or null.
        registerChangedField("DisplayDescription");
        DisplayDescriptionField = value;
    }
    /**An indication whether the value may be edited.*/
    public long getEditable() {
        return EditableField;
    }
    /**
     * Setter for EditableField
     * An indication whether the value may be edited.
     */
    public void setEditable(long value) {
        // Records Editable for any long, not only 0 or 1.
        registerChangedField("Editable");
        EditableField = value;
    }
    /**The label of the value.*/
    public long getItemNumber() {
        return ItemNumberField;
    }
    /**
     * Setter for ItemNumberField
     * The label of the value.
     */
    public void setItemNumber(long value) {
        // Records ItemNumber with no check for duplicates among other items.
        registerChangedField("ItemNumber");
        ItemNumberField = value;
    }
    /**The text's vertical alignment.*/
    public VerticalAlignmentType getVerticalAlignment() {
        return VerticalAlignmentField;
    }
    /**
     * Setter for VerticalAlignmentField
     * The text's vertical alignment.
     */
    public void setVerticalAlignment(VerticalAlignmentType value) {
        // Records VerticalAlignment only.
        registerChangedField("VerticalAlignment");
        VerticalAlignmentField = value;
    }
    /**The level to be used if the ItemsGroup Unique checkbox is set.*/
    public long getSortLevel() {
        return SortLevelField;
    }
    /**
     * Setter for SortLevelField
     * The level to be used if the ItemsGroup Unique checkbox is set.
     */
    public void setSortLevel(long value) {
        // Records SortLevel whatever Unique currently holds.
        registerChangedField("SortLevel");
        SortLevelField = value;
    }
    /**Select this checkbox to sort the data in reverse order.*/
    public ReverseSortType getReverseSort() {
        return ReverseSortField;
    }
    /**
     * Setter for ReverseSortField
     * Select this checkbox to sort the data in reverse order.
     */
    public void setReverseSort(ReverseSortType value) {
        // Records ReverseSort; SortType is unchanged.
        registerChangedField("ReverseSort");
        ReverseSortField = value;
    }
    /**The type of sorting to be applied on this ItemsGroup.*/
    public SortTypeType getSortType() {
        return SortTypeField;
    }
    /**
     * Setter for SortTypeField
     * The type of sorting to be applied on this ItemsGroup.
     */
    public void setSortType(SortTypeType value) {
        // Records SortType; ReverseSort is unchanged.
        registerChangedField("SortType");
        SortTypeField = value;
    }
    /**Select this checkbox to ask for this item value in the generation wizard and to allow selection during the generation.*/
    public UniqueType getUnique() {
        return UniqueField;
    }
    /**
     * Setter for UniqueField
     * Select this checkbox to ask for this item value in the generation wizard and to allow selection during the generation.
     */
    public void setUnique(UniqueType value) {
        // Records Unique for tNO, tYES or null.
        registerChangedField("Unique");
        UniqueField = value;
    }
    /**An indication whether the item group is a sub group, a group by value, or a linked group by value.*/
    public SetAsGroupType getSetAsGroup() {
        return SetAsGroupField;
    }
    /**
     * Setter for SetAsGroupField
     * An indication whether the item group is a sub group, a group by value, or a linked group by value.
     */
    public void setSetAsGroup(SetAsGroupType value) {
        // Records SetAsGroup for either constant or null.
        registerChangedField("SetAsGroup");
        SetAsGroupField = value;
    }
    /**Select this checkbox to divide a group of items at a page break.*/
    public NewPageType getNewPage() {
        return NewPageField;
    }
    /**
     * Setter for NewPageField
     * Select this checkbox to divide a group of items at a page break.
     */
    public void setNewPage(NewPageType value) {
        // Records NewPage for either constant or null.
        registerChangedField("NewPage");
        NewPageField = value;
    }
    /**Select this checkbox to print the value as a bar code.*/
    public PrintAsBarCodeType getPrintAsBarCode() {
        return PrintAsBarCodeField;
    }
    /**
     * Setter for PrintAsBarCodeField
     * Select this checkbox to print the value as a bar code.
     */
    public void setPrintAsBarCode(PrintAsBarCodeType value) {
        // Records PrintAsBarCode; BarCodeStandard stays as it was.
        registerChangedField("PrintAsBarCode");
        PrintAsBarCodeField = value;
    }
    /**The name of the field to link to.*/
    public java.lang.String getLinkToField() {
        return LinkToFieldField;
    }
    /**
     * Setter for LinkToFieldField
     * The name of the field to link to.
     */
    public void setLinkToField(java.lang.String value) {
        // Records LinkToField for any string.
        registerChangedField("LinkToField");
        LinkToFieldField = value;
    }
    /**The encoding scheme of the text transform into its machine-readable barcode format*/
    public BarCodeStandardType getBarCodeStandard() {
        return BarCodeStandardField;
    }
    /**
     * Setter for BarCodeStandardField
     * The encoding scheme of the text transform into its machine-readable barcode format
     */
    public void setBarCodeStandard(BarCodeStandardType value) {
        // Records BarCodeStandard even when PrintAsBarCode is tNO or null.
        registerChangedField("BarCodeStandard");
        BarCodeStandardField = value;
    }
    /**Select this checkbox to print the total sum as text*/
    public DisplayTotalAsAWordType getDisplayTotalAsAWord() {
        return DisplayTotalAsAWordField;
    }
    /**
     * Setter for DisplayTotalAsAWordField
     * Select this checkbox to print the total sum as text
     */
    public void setDisplayTotalAsAWord(DisplayTotalAsAWordType value) {
        // Records DisplayTotalAsAWord for either constant or null.
        registerChangedField("DisplayTotalAsAWord");
        DisplayTotalAsAWordField = value;
    }
    /**Select this checkbox to stop the effect of a change in the report's field text format.*/
    public BlockFontChangeType getBlockFontChange() {
        return BlockFontChangeField;
    }
    /**
     * Setter for BlockFontChangeField
     * Select this checkbox to stop the effect of a change in the report's field text format.
     */
    public void setBlockFontChange(BlockFontChangeType value) {
        // Records BlockFontChange; the font fields themselves are not touched.
        registerChangedField("BlockFontChange");
        BlockFontChangeField = value;
    }
    /**The order of the parent of the object.*/
    public long getParentIndex() {
        return ParentIndexField;
    }
    /**
     * Setter for ParentIndexField
     * The order of the parent of the object.
     */
    public void setParentIndex(long value) {
        // Records ParentIndex for any long.
        registerChangedField("ParentIndex");
        ParentIndexField = value;
    }
    /**Internal Documents Formatting Indices*/
    public long getItemIndex() {
        return ItemIndexField;
    }
    /**
     * Setter for ItemIndexField
     * Internal Documents Formatting Indices
     */
    public void setItemIndex(long value) {
        // Records ItemIndex with no check against ParentIndex.
        registerChangedField("ItemIndex");
        ItemIndexField = value;
    }
    /**The maximum length of the text*/
    public long getStringLength() {
        return StringLengthField;
    }
    /**
     * Setter for StringLengthField
     * The maximum length of the text
     */
    public void setStringLength(long value) {
        // Records StringLength; the text held in String is not shortened.
        registerChangedField("StringLength");
        StringLengthField = value;
    }
    /**Filler of the text (if the text is shorter than the maximum length)*/
    public java.lang.String getStringFiller() {
        return StringFillerField;
    }
    /**
     * Setter for StringFillerField
     * Filler of the text (if the text is shorter than the maximum length)
     */
    public void setStringFiller(java.lang.String value) {
        // Records StringFiller for any string, including one longer than one character.
        registerChangedField("StringFiller");
        StringFillerField = value;
    }
    /**Choose a repetitive area on which the user can establish a 'relate to' parent-child relationship.*/
    public java.lang.String getRelateToField() {
        return RelateToFieldField;
    }
    /**
     * Setter for RelateToFieldField
     * Choose a repetitive area on which the user can establish a 'relate to' parent-child relationship.
     */
    public void setRelateToField(java.lang.String value) {
        // Records RelateToField for any string.
        registerChangedField("RelateToField");
        RelateToFieldField = value;
    }
    /**Choose the following item to be associated with the parent-child relationship.*/
    public java.lang.String getNextSegmentItemNumber() {
        return NextSegmentItemNumberField;
    }
    /**
     * Setter for NextSegmentItemNumberField
     * Choose the following item to be associated with the parent-child relationship.
     */
    public void setNextSegmentItemNumber(java.lang.String value) {
        // Records NextSegmentItemNumber as text, so a value such as "5" is not parsed into a
        // number.
        registerChangedField("NextSegmentItemNumber");
        NextSegmentItemNumberField = value;
    }
    /**Select this checkbox to adjust the height of repetitive rows while there is still space in the page.*/
    public HeightAdjustmentsType getHeightAdjustments() {
        return HeightAdjustmentsField;
    }
    /**
     * Setter for HeightAdjustmentsField
     * Select this checkbox to adjust the height of repetitive rows while there is still space in the page.
     */
    public void setHeightAdjustments(HeightAdjustmentsType value) {
        // Records HeightAdjustments for either constant or null.
        registerChangedField("HeightAdjustments");
        HeightAdjustmentsField = value;
    }
    /**Select this checkbox to repeat a repetitive area several times and to display all duplicate repetitive areas in one page.*/
    public DuplicateRepetitiveAreaType getDuplicateRepetitiveArea() {
        return DuplicateRepetitiveAreaField;
    }
    /**
     * Setter for DuplicateRepetitiveAreaField
     * Select this checkbox to repeat a repetitive area several times and to display all duplicate repetitive areas in one page.
     */
    public void setDuplicateRepetitiveArea(DuplicateRepetitiveAreaType value) {
        // Records DuplicateRepetitiveArea; the count and distance fields are not changed.
        registerChangedField("DuplicateRepetitiveArea");
        DuplicateRepetitiveAreaField = value;
    }
    /**The number of duplicate repetitive areas.*/
    public long getNumberOfLinesInRepetitiveArea() {
        return NumberOfLinesInRepetitiveAreaField;
    }
    /**
     * Setter for NumberOfLinesInRepetitiveAreaField
     * The number of duplicate repetitive areas.
     */
    public void setNumberOfLinesInRepetitiveArea(long value) {
        // Records the count for any long, including 0 or negatives.
        registerChangedField("NumberOfLinesInRepetitiveArea");
        NumberOfLinesInRepetitiveAreaField = value;
    }
    /**The distance between two adjacent duplicate repetitive areas.*/
    public long getDistanceToRepetitiveDuplicate() {
        return DistanceToRepetitiveDuplicateField;
    }
    /**
     * Setter for DistanceToRepetitiveDuplicateField
     * The distance between two adjacent duplicate repetitive areas.
     */
    public void setDistanceToRepetitiveDuplicate(long value) {
        // Records DistanceToRepetitiveDuplicate for any long.
        registerChangedField("DistanceToRepetitiveDuplicate");
        DistanceToRepetitiveDuplicateField = value;
    }
    /**Choose whether to hide repetitive areas that contain no information.*/
    public HideRepetitiveAreaIfEmptyType getHideRepetitiveAreaIfEmpty() {
        return HideRepetitiveAreaIfEmptyField;
    }
    /**
     * Setter for HideRepetitiveAreaIfEmptyField
     * Choose whether to hide repetitive areas that contain no information.
     */
    public void setHideRepetitiveAreaIfEmpty(HideRepetitiveAreaIfEmptyType value) {
        // Records HideRepetitiveAreaIfEmpty for either constant or null.
        registerChangedField("HideRepetitiveAreaIfEmpty");
        HideRepetitiveAreaIfEmptyField = value;
    }
    /**Choose whether to display repetitive area footer on all pages.*/
    public DisplayRepetitiveAreaFooterOnAllPagesType getDisplayRepetitiveAreaFooterOnAllPages() {
        return DisplayRepetitiveAreaFooterOnAllPagesField;
    }
    /**
     * Setter for DisplayRepetitiveAreaFooterOnAllPagesField
     * Choose whether to display repetitive area footer on all pages.
     */
    public void setDisplayRepetitiveAreaFooterOnAllPages(DisplayRepetitiveAreaFooterOnAllPagesType value) {
        // Records the last property's name, following the same record-then-assign order as every
        // other setter.
        registerChangedField("DisplayRepetitiveAreaFooterOnAllPages");
        DisplayRepetitiveAreaFooterOnAllPagesField = value;
    }

    /**
     * XStream writes these by constant name, so a text item serializes Type as rlitTextField, and
     * an element holding a name not listed here cannot be converted to this enum.
     */
    public static enum TypeType {
        rlitPageHeader,
        rlitStartOfReport,
        rlitRepetitiveAreaHeader,
        rlitRepetitiveArea,
        rlitRepetitiveAreaFooter,
        rlitEndOfReport,
        rlitPageFooter,
        rlitTextField,
        rlitPictureField,
        rlitUserField
    };

    /**
     * The tNO/tYES enums are separate types with the same constants, so a VisibleType value cannot
     * be passed where a SuppressZerosType is expected.
     */
    public static enum VisibleType {
        tNO,
        tYES
    };

    public static enum SuppressZerosType {
        tNO,
        tYES
    };

    /**
     * The constants appear in XML by name, so reordering them leaves the XML unchanged but
     * renaming does not.
     */
    public static enum HorizontalAlignmentType {
        rlhjRight,
        rlhjLeft,
        rlhjCentralized,
        rlhjLanguageDependent
    };

    /**
     * Three constants for LineBreak; null is the fourth possible field state.
     */
    public static enum LineBreakType {
        rlsAllowOverflow,
        rlsAdjustToCell,
        rlsDivideIntoRows
    };

    /**
     * Five picture sizing choices used only by the PictureSize property.
     */
    public static enum PictureSizeType {
        rlpsOriginalSize,
        rlpsFitFieldSizeNonProportionally,
        rlpsFitFieldSizeProportionally,
        rlpsFitFieldHeight,
        rlpsFitFieldWidth
    };

    /**
     * Only rldsFreeText, rldsSystemVariable and rldsDatabase have matching value fields here;
     * rldsFormula has no dedicated field in this class.
     */
    public static enum DataSourceType {
        rldsFreeText,
        rldsSystemVariable,
        rldsDatabase,
        rldsFormula
    };

    public static enum DisplayDescriptionType {
        tNO,
        tYES
    };

    /**
     * Vertical alignment constants, separate from the HorizontalAlignmentType constants above.
     */
    public static enum VerticalAlignmentType {
        rlvaTop,
        rlvaBottom,
        rlvaCentralized
    };

    public static enum ReverseSortType {
        tNO,
        tYES
    };

    /**
     * Sort kinds used by SortType, independent of ReverseSort.
     */
    public static enum SortTypeType {
        rlstAlpha,
        rlstNumeric,
        rlstMoney,
        rlstDate
    };

    public static enum UniqueType {
        tNO,
        tYES
    };

    public static enum SetAsGroupType {
        tNO,
        tYES
    };

    public static enum NewPageType {
        tNO,
        tYES
    };

    public static enum PrintAsBarCodeType {
        tNO,
        tYES
    };

    /**
     * Constant names are written to XML exactly as spelled here.
     */
    public static enum BarCodeStandardType {
        rlbsan13,
        rlbsCode39,
        rlbsCode128
    };

    public static enum DisplayTotalAsAWordType {
        tNO,
        tYES
    };

    public static enum BlockFontChangeType {
        tNO,
        tYES
    };

    public static enum HeightAdjustmentsType {
        tNO,
        tYES
    };

    public static enum DuplicateRepetitiveAreaType {
        tNO,
        tYES
    };

    public static enum HideRepetitiveAreaIfEmptyType {
        tNO,
        tYES
    };

    /**
     * The last nested enum; like the other tNO/tYES enums it is used by one property only.
     */
    public static enum DisplayRepetitiveAreaFooterOnAllPagesType {
        tNO,
        tYES
    };
}
