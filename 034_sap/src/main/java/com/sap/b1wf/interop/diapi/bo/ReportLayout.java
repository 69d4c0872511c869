/*
 * Holds one report layout record as XStream-mapped fields, each with a getter and a setter. Every
 * setter first passes the field's XML alias to registerChangedField, inherited from DIData, and
 * only then stores the value. Getters simply return the stored field, so nothing is computed or
 * checked on the way out. Numeric settings are primitive longs that read as 0 until set. Strings,
 * enum choices and the two nested collections read as null until set. The nested enums fix the
 * allowed values for the yes/no flags and the other choice fields, and each field gets its own
 * enum type even where the constants repeat.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * This root element name is what XStream writes and expects when annotations are processed for
 * this type, and renaming the class does not change it.
 */
@XStreamAlias("ReportLayout")
public class ReportLayout extends DIData {
	
	/**
	 * Each field's alias is its XML element name and also the exact string its setter passes to
	 * registerChangedField, so changing one requires changing the other to match.
	 */
	@XStreamAlias("Name")
	private String NameField;
	@XStreamAlias("Author")
	private String AuthorField;
	@XStreamAlias("Remarks")
	private String RemarksField;
	/**
	 * Width, height and the four margins are primitive longs, so an unset value reads as 0 and
	 * cannot be told apart from an explicit 0.
	 */
	@XStreamAlias("Width")
	private long WidthField;
	@XStreamAlias("Height")
	private long HeightField;
	@XStreamAlias("LeftMargin")
	private long LeftMarginField;
	@XStreamAlias("RightMargin")
	private long RightMarginField;
	@XStreamAlias("TopMargin")
	private long TopMarginField;
	@XStreamAlias("BottomMargin")
	private long BottomMarginField;
	/**
	 * Yes/no settings use per-field enums with tNO and tYES instead of boolean, so a field that
	 * was never set holds null rather than a default false.
	 */
	@XStreamAlias("Editable")
	private EditableType EditableField;
	@XStreamAlias("PaperSize")
	private String PaperSizeField;
	@XStreamAlias("Orientation")
	private OrientationType OrientationField;
	@XStreamAlias("GridSize")
	private long GridSizeField;
	@XStreamAlias("GridType")
	private GridTypeType GridTypeField;
	@XStreamAlias("ShowGrid")
	private ShowGridType ShowGridField;
	@XStreamAlias("SnapToGrid")
	private SnapToGridType SnapToGridField;
	@XStreamAlias("Picture")
	private String PictureField;
	@XStreamAlias("TypeCode")
	private String TypeCodeField;
	@XStreamAlias("ForeignLanguageReport")
	private ForeignLanguageReportType ForeignLanguageReportField;
	@XStreamAlias("Sortable")
	private SortableType SortableField;
	@XStreamAlias("LeaderReport")
	private String LeaderReportField;
	@XStreamAlias("FollowUpReport")
	private String FollowUpReportField;
	@XStreamAlias("ConvertFontInPrintPreview")
	private ConvertFontInPrintPreviewType ConvertFontInPrintPreviewField;
	@XStreamAlias("PreviewPrintingFont")
	private String PreviewPrintingFontField;
	@XStreamAlias("ChangeFontSizeInPreview")
	private long ChangeFontSizeInPreviewField;
	@XStreamAlias("ConvertFontForEMail")
	private ConvertFontForEMailType ConvertFontForEMailField;
	@XStreamAlias("EMailFont")
	private String EMailFontField;
	@XStreamAlias("ChangeFontSizeForEMail")
	private long ChangeFontSizeForEMailField;
	/**
	 * Query text and QueryType are separate fields with separate setters, and nothing here keeps
	 * them consistent with each other.
	 */
	@XStreamAlias("Query")
	private String QueryField;
	@XStreamAlias("QueryType")
	private QueryTypeType QueryTypeField;
	/**
	 * This alias is the lower-case language, unlike its neighbours, and the accessors getlanguage
	 * and setlanguage and the registered name all follow that spelling.
	 */
	@XStreamAlias("language")
	private long languageField;
	@XStreamAlias("ImpExpObjCode")
	private long ImpExpObjCodeField;
	@XStreamAlias("ExtensionName")
	private String ExtensionNameField;
	@XStreamAlias("ExtensionErrorAction")
	private ExtensionErrorActionType ExtensionErrorActionField;
	@XStreamAlias("RepetitiveAreasNumber")
	private long RepetitiveAreasNumberField;
	/**
	 * The alias keeps the spelling AllignFooterToBottom, and the registered name in the setter
	 * must match it letter for letter.
	 */
	@XStreamAlias("AllignFooterToBottom")
	private AllignFooterToBottomType AllignFooterToBottomField;
	@XStreamAlias("LayoutCode")
	private String LayoutCodeField;
	@XStreamAlias("Category")
	private CategoryType CategoryField;
	@XStreamAlias("Printer")
	private String PrinterField;
	@XStreamAlias("PrinterFirstPage")
	private String PrinterFirstPageField;
	@XStreamAlias("NumberOfCopies")
	private long NumberOfCopiesField;
	@XStreamAlias("Localization")
	private String LocalizationField;
	@XStreamAlias("UseFirstPrinter")
	private UseFirstPrinterType UseFirstPrinterField;
	@XStreamAlias("B1Version")
	private String B1VersionField;
	@XStreamAlias("CRVersion")
	private String CRVersionField;
	@XStreamAlias("TypeDetail")
	private String TypeDetailField;
	/**
	 * The two nested collections are held by reference, and their getters return that same object,
	 * so changes made through a returned collection never reach registerChangedField.
	 */
	@XStreamAlias("ReportLayoutItems")
	private ReportLayoutItems ReportLayoutItemsField;
	@XStreamAlias("ReportLayout_TranslationLines")
	private ReportLayout_TranslationLines ReportLayout_TranslationLinesField;

	public String getName() {
		return NameField;
	}

	public void setName(String value) {
		// Registration comes before assignment, so if registerChangedField throws, the old name
		// stays in place; the call also happens when the new value equals the old one, since no
		// comparison is made.
		registerChangedField("Name");
		this.NameField = value;
	}

	public String getAuthor() {
		return AuthorField;
	}

	public void setAuthor(String value) {
		registerChangedField("Author");
		this.AuthorField = value;
	}

	public String getRemarks() {
		return RemarksField;
	}

	public void setRemarks(String value) {
		registerChangedField("Remarks");
		this.RemarksField = value;
	}

	public long getWidth() {
		return WidthField;
	}

	/**
	 * Any long is accepted, including zero and negative values; no range or margin check is done
	 * against Height or the margins.
	 */
	public void setWidth(long value) {
		registerChangedField("Width");
		this.WidthField = value;
	}

	public long getHeight() {
		return HeightField;
	}

	public void setHeight(long value) {
		registerChangedField("Height");
		this.HeightField = value;
	}

	public long getLeftMargin() {
		return LeftMarginField;
	}

	public void setLeftMargin(long value) {
		registerChangedField("LeftMargin");
		this.LeftMarginField = value;
	}

	public long getRightMargin() {
		return RightMarginField;
	}

	public void setRightMargin(long value) {
		registerChangedField("RightMargin");
		this.RightMarginField = value;
	}

	public long getTopMargin() {
		return TopMarginField;
	}

	/**
	 * Margins are stored independently of Width and Height, so margins larger than the page size
	 * are not rejected here.
	 */
	public void setTopMargin(long value) {
		registerChangedField("TopMargin");
		this.TopMarginField = value;
	}

	public long getBottomMargin() {
		return BottomMarginField;
	}

	public void setBottomMargin(long value) {
		registerChangedField("BottomMargin");
		this.BottomMarginField = value;
	}

	public EditableType getEditable() {
		return EditableField;
	}

	public void setEditable(EditableType value) {
		registerChangedField("Editable");
		this.EditableField = value;
	}

	public String getPaperSize() {
		return PaperSizeField;
	}

	/**
	 * Paper size is free text and is not checked against Width, Height or Orientation.
	 */
	public void setPaperSize(String value) {
		registerChangedField("PaperSize");
		this.PaperSizeField = value;
	}

	public OrientationType getOrientation() {
		return OrientationField;
	}

	public void setOrientation(OrientationType value) {
		registerChangedField("Orientation");
		this.OrientationField = value;
	}

	public long getGridSize() {
		return GridSizeField;
	}

	/**
	 * GridSize is stored as given, with no check against GridType, ShowGrid or SnapToGrid.
	 */
	public void setGridSize(long value) {
		registerChangedField("GridSize");
		this.GridSizeField = value;
	}

	public GridTypeType getGridType() {
		return GridTypeField;
	}

	public void setGridType(GridTypeType value) {
		registerChangedField("GridType");
		this.GridTypeField = value;
	}

	public ShowGridType getShowGrid() {
		return ShowGridField;
	}

	public void setShowGrid(ShowGridType value) {
		registerChangedField("ShowGrid");
		this.ShowGridField = value;
	}

	public SnapToGridType getSnapToGrid() {
		return SnapToGridField;
	}

	public void setSnapToGrid(SnapToGridType value) {
		registerChangedField("SnapToGrid");
		this.SnapToGridField = value;
	}

	public String getPicture() {
		return PictureField;
	}

	public void setPicture(String value) {
		registerChangedField("Picture");
		this.PictureField = value;
	}

	public String getTypeCode() {
		return TypeCodeField;
	}

	public void setTypeCode(String value) {
		registerChangedField("TypeCode");
		this.TypeCodeField = value;
	}

	public ForeignLanguageReportType getForeignLanguageReport() {
		return ForeignLanguageReportField;
	}

	public void setForeignLanguageReport(ForeignLanguageReportType value) {
		registerChangedField("ForeignLanguageReport");
		this.ForeignLanguageReportField = value;
	}

	public SortableType getSortable() {
		return SortableField;
	}

	public void setSortable(SortableType value) {
		registerChangedField("Sortable");
		this.SortableField = value;
	}

	public String getLeaderReport() {
		return LeaderReportField;
	}

	/**
	 * LeaderReport and FollowUpReport are plain strings, and nothing here links them to another
	 * ReportLayout object or checks that they differ.
	 */
	public void setLeaderReport(String value) {
		registerChangedField("LeaderReport");
		this.LeaderReportField = value;
	}

	public String getFollowUpReport() {
		return FollowUpReportField;
	}

	public void setFollowUpReport(String value) {
		registerChangedField("FollowUpReport");
		this.FollowUpReportField = value;
	}

	public ConvertFontInPrintPreviewType getConvertFontInPrintPreview() {
		return ConvertFontInPrintPreviewField;
	}

	public void setConvertFontInPrintPreview(ConvertFontInPrintPreviewType value) {
		registerChangedField("ConvertFontInPrintPreview");
		this.ConvertFontInPrintPreviewField = value;
	}

	public String getPreviewPrintingFont() {
		return PreviewPrintingFontField;
	}

	public void setPreviewPrintingFont(String value) {
		registerChangedField("PreviewPrintingFont");
		this.PreviewPrintingFontField = value;
	}

	public long getChangeFontSizeInPreview() {
		return ChangeFontSizeInPreviewField;
	}

	/**
	 * The preview and e-mail font size changes are independent longs that are stored whatever the
	 * value of their ConvertFont flags.
	 */
	public void setChangeFontSizeInPreview(long value) {
		registerChangedField("ChangeFontSizeInPreview");
		this.ChangeFontSizeInPreviewField = value;
	}

	public ConvertFontForEMailType getConvertFontForEMail() {
		return ConvertFontForEMailField;
	}

	public void setConvertFontForEMail(ConvertFontForEMailType value) {
		registerChangedField("ConvertFontForEMail");
		this.ConvertFontForEMailField = value;
	}

	public String getEMailFont() {
		return EMailFontField;
	}

	public void setEMailFont(String value) {
		registerChangedField("EMailFont");
		this.EMailFontField = value;
	}

	public long getChangeFontSizeForEMail() {
		return ChangeFontSizeForEMailField;
	}

	public void setChangeFontSizeForEMail(long value) {
		registerChangedField("ChangeFontSizeForEMail");
		this.ChangeFontSizeForEMailField = value;
	}

	public String getQuery() {
		return QueryField;
	}

	public void setQuery(String value) {
		registerChangedField("Query");
		this.QueryField = value;
	}

	public QueryTypeType getQueryType() {
		return QueryTypeField;
	}

	/**
	 * Passing null stores null and still registers QueryType as changed, just like every other
	 * setter in this class.
	 */
	public void setQueryType(QueryTypeType value) {
		registerChangedField("QueryType");
		this.QueryTypeField = value;
	}

	public long getlanguage() {
		return languageField;
	}

	/**
	 * The registered name is the lower-case language, matching the alias on languageField;
	 * registering Language instead would name no alias of this class.
	 */
	public void setlanguage(long value) {
		registerChangedField("language");
		this.languageField = value;
	}

	public long getImpExpObjCode() {
		return ImpExpObjCodeField;
	}

	public void setImpExpObjCode(long value) {
		registerChangedField("ImpExpObjCode");
		this.ImpExpObjCodeField = value;
	}

	public String getExtensionName() {
		return ExtensionNameField;
	}

	public void setExtensionName(String value) {
		registerChangedField("ExtensionName");
		this.ExtensionNameField = value;
	}

	public ExtensionErrorActionType getExtensionErrorAction() {
		return ExtensionErrorActionField;
	}

	public void setExtensionErrorAction(ExtensionErrorActionType value) {
		registerChangedField("ExtensionErrorAction");
		this.ExtensionErrorActionField = value;
	}

	public long getRepetitiveAreasNumber() {
		return RepetitiveAreasNumberField;
	}

	public void setRepetitiveAreasNumber(long value) {
		registerChangedField("RepetitiveAreasNumber");
		this.RepetitiveAreasNumberField = value;
	}

	public AllignFooterToBottomType getAllignFooterToBottom() {
		return AllignFooterToBottomField;
	}

	/**
	 * The registered name keeps the doubled l, matching the alias; a corrected spelling here would
	 * name no alias of this class.
	 */
	public void setAllignFooterToBottom(AllignFooterToBottomType value) {
		registerChangedField("AllignFooterToBottom");
		this.AllignFooterToBottomField = value;
	}

	public String getLayoutCode() {
		return LayoutCodeField;
	}

	public void setLayoutCode(String value) {
		registerChangedField("LayoutCode");
		this.LayoutCodeField = value;
	}

	public CategoryType getCategory() {
		return CategoryField;
	}

	public void setCategory(CategoryType value) {
		registerChangedField("Category");
		this.CategoryField = value;
	}

	public String getPrinter() {
		return PrinterField;
	}

	public void setPrinter(String value) {
		registerChangedField("Printer");
		this.PrinterField = value;
	}

	public String getPrinterFirstPage() {
		return PrinterFirstPageField;
	}

	public void setPrinterFirstPage(String value) {
		registerChangedField("PrinterFirstPage");
		this.PrinterFirstPageField = value;
	}

	public long getNumberOfCopies() {
		return NumberOfCopiesField;
	}

	/**
	 * Zero and negative copy counts are stored as given, because no validation happens in this
	 * setter.
	 */
	public void setNumberOfCopies(long value) {
		registerChangedField("NumberOfCopies");
		this.NumberOfCopiesField = value;
	}

	public String getLocalization() {
		return LocalizationField;
	}

	public void setLocalization(String value) {
		registerChangedField("Localization");
		this.LocalizationField = value;
	}

	public UseFirstPrinterType getUseFirstPrinter() {
		return UseFirstPrinterField;
	}

	/**
	 * UseFirstPrinter, Printer and PrinterFirstPage are set separately, and nothing here makes one
	 * depend on another.
	 */
	public void setUseFirstPrinter(UseFirstPrinterType value) {
		registerChangedField("UseFirstPrinter");
		this.UseFirstPrinterField = value;
	}

	public String getB1Version() {
		return B1VersionField;
	}

	public void setB1Version(String value) {
		registerChangedField("B1Version");
		this.B1VersionField = value;
	}

	public String getCRVersion() {
		return CRVersionField;
	}

	public void setCRVersion(String value) {
		registerChangedField("CRVersion");
		this.CRVersionField = value;
	}

	public String getTypeDetail() {
		return TypeDetailField;
	}

	public void setTypeDetail(String value) {
		registerChangedField("TypeDetail");
		this.TypeDetailField = value;
	}

	public ReportLayoutItems getReportLayoutItems() {
		return ReportLayoutItemsField;
	}

	/**
	 * Stores the caller's collection object itself rather than a copy, so later changes made by
	 * the caller show up here without another registration.
	 */
	public void setReportLayoutItems(ReportLayoutItems value) {
		registerChangedField("ReportLayoutItems");
		this.ReportLayoutItemsField = value;
	}

	public ReportLayout_TranslationLines getReportLayout_TranslationLines() {
		return ReportLayout_TranslationLinesField;
	}

	public void setReportLayout_TranslationLines(
			ReportLayout_TranslationLines value) {
		// The registered name keeps the underscore form exactly as in the alias on
		// ReportLayout_TranslationLinesField.
		registerChangedField("ReportLayout_TranslationLines");
		this.ReportLayout_TranslationLinesField = value;
	}

	/**
	 * XStream writes an enum by its constant name, so renaming tNO or tYES changes the XML text,
	 * and values written under the old name would no longer match.
	 */
	public enum EditableType {

		tNO, tYES
	};

	public enum OrientationType {

		ortVertical, ortHorizontal
	};

	/**
	 * The order of constants affects ordinal() and compareTo but not the XML text, which uses the
	 * name.
	 */
	public enum GridTypeType {

		gtCombination, gtContinuousLine, gtBrokenLine, gtDots
	};

	/**
	 * ShowGridType repeats EditableType's constants but is a distinct type, so a value of one
	 * cannot be passed where the other is expected.
	 */
	public enum ShowGridType {

		tNO, tYES
	};

	public enum SnapToGridType {

		tNO, tYES
	};

	public enum ForeignLanguageReportType {

		tNO, tYES
	};

	public enum SortableType {

		tNO, tYES
	};

	public enum ConvertFontInPrintPreviewType {

		tNO, tYES
	};

	public enum ConvertFontForEMailType {

		tNO, tYES
	};

	public enum QueryTypeType {

		qtRegular, qtWizard
	};

	/**
	 * There are three choices, and a field left unset holds null, which is none of them; code
	 * reading getExtensionErrorAction must allow for that.
	 */
	public enum ExtensionErrorActionType {

		eeaStop, eeaIgnore, eeaPrompt
	};

	public enum AllignFooterToBottomType {

		tNO, tYES
	};

	/**
	 * Category is stored independently of TypeCode, CRVersion and TypeDetail, and nothing here
	 * checks that they agree.
	 */
	public enum CategoryType {

		rlcPLD, rlcCrystal, rlcLegalList, rlcUserDefinedType
	};

	/**
	 * The last of the yes/no types; constants of different enums are never equal, so
	 * UseFirstPrinterType.tYES does not equal EditableType.tYES.
	 */
	public enum UseFirstPrinterType {

		tNO, tYES
	};

}
