/*
 * Bundles the parameters that name a blob: a table, a field, a file name and a list of key
 * segments. Each is an aliased property whose setter calls registerChangedField before storing.
 * The key segments arrive as a BlobTableKeySegments list of name/value pairs.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BlobParams") 
public class BlobParams extends DIData
{
    public BlobParams()
    {
    }

    @XStreamAlias("Table") 
    private String TableField;

    public String getTable()
    {
        return this.TableField;
    }

    public void setTable(String value)
    {
        this.registerChangedField("Table");
        this.TableField = value;
    }

    /**
     * The field is named FieldField because the property itself is called Field, and the alias
     * keeps the XML element as Field.
     */
    @XStreamAlias("Field") 
    private String FieldField;

    public String getField()
    {
        return this.FieldField;
    }

    public void setField(String value)
    {
        this.registerChangedField("Field");
        this.FieldField = value;
    }

    @XStreamAlias("FileName") 
    private String FileNameField;

    public String getFileName()
    {
        return this.FileNameField;
    }

    public void setFileName(String value)
    {
        this.registerChangedField("FileName");
        this.FileNameField = value;
    }

    @XStreamAlias("BlobTableKeySegments") 
    private BlobTableKeySegments BlobTableKeySegmentsField;

    public BlobTableKeySegments getBlobTableKeySegments()
    {
        return this.BlobTableKeySegmentsField;
    }

    /**
     * The segment list is stored by reference, so segments added to it afterwards cause no further
     * registerChangedField call here.
     */
    public void setBlobTableKeySegments(BlobTableKeySegments value)
    {
        this.registerChangedField("BlobTableKeySegments");
        this.BlobTableKeySegmentsField = value;
    }
}
