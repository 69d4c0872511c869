/*
 * Describes a dashboard package import as a package file path plus three yes/no switches. Each
 * switch has its own two-constant enum type, so a value of one switch's type cannot be assigned to
 * another switch. Setters pass the property's XML name to the inherited registerChangedField
 * before assigning, and getters return the stored field. The enum fields start as null, so an
 * unset switch is neither tNO nor tYES.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DashboardPackageImportParams.
 */
@XStreamAlias("DashboardPackageImportParams")
public class DashboardPackageImportParams extends DIData
{
    /**
     * XStream writes enum constants by their names, so renaming tNO or tYES changes the text that
     * is written to and expected in the XML.
     */
    public enum ImportQueriesType
    {
        tNO,
        tYES,
    }

    /**
     * Has the same constants as ImportQueriesType, but it is a distinct type, so values of the two
     * cannot be used in place of each other.
     */
    public enum ForceOverwriteQueryType
    {
        tNO,
        tYES,
    }

    public enum ForceOverwritePackageType
    {
        tNO,
        tYES,
    }
    
    /**
     * The Property field getter.
     * Field <b>PackageFilePath</b>.
     * @return Property <b>PackageFilePath</b> value.
     */
    public String getPackageFilePath() 
    {
        return this.packageFilePath;
    }

    /**
     * The Property field setter.
     * Field <b>PackageFilePath</b>.
     * @param value of Property <b>PackageFilePath</b>.
     */
    public void setPackageFilePath(String value) 
    {
        registerChangedField("PackageFilePath");
        // The path is stored without any check, so null, empty or nonexistent paths are all
        // accepted here.
        this.packageFilePath = value;
    }

    /**
     * The Property field getter.
     * Field <b>ImportQueries</b>.
     * @return Property <b>ImportQueries</b> value.
     */
    public ImportQueriesType getImportQueries() 
    {
        return this.importQueries;
    }

    /**
     * The Property field setter.
     * Field <b>ImportQueries</b>.
     * @param value of Property <b>ImportQueries</b>.
     */
    public void setImportQueries(ImportQueriesType value) 
    {
        registerChangedField("ImportQueries");
        this.importQueries = value;
    }

    /**
     * The Property field getter.
     * Field <b>ForceOverwriteQuery</b>.
     * @return Property <b>ForceOverwriteQuery</b> value.
     */
    public ForceOverwriteQueryType getForceOverwriteQuery() 
    {
        return this.forceOverwriteQuery;
    }

    /**
     * The Property field setter.
     * Field <b>ForceOverwriteQuery</b>.
     * @param value of Property <b>ForceOverwriteQuery</b>.
     */
    public void setForceOverwriteQuery(ForceOverwriteQueryType value) 
    {
        registerChangedField("ForceOverwriteQuery");
        this.forceOverwriteQuery = value;
    }

    /**
     * The Property field getter.
     * Field <b>ForceOverwritePackage</b>.
     * @return Property <b>ForceOverwritePackage</b> value.
     */
    public ForceOverwritePackageType getForceOverwritePackage() 
    {
        // Returns null when the switch was never set, which is different from tNO.
        return this.forceOverwritePackage;
    }

    /**
     * The Property field setter.
     * Field <b>ForceOverwritePackage</b>.
     * @param value of Property <b>ForceOverwritePackage</b>.
     */
    public void setForceOverwritePackage(ForceOverwritePackageType value) 
    {
        registerChangedField("ForceOverwritePackage");
        // Null is accepted and still registers the name.
        this.forceOverwritePackage = value;
    }

    @XStreamAlias("PackageFilePath")
    private String packageFilePath;
    @XStreamAlias("ImportQueries")
    private ImportQueriesType importQueries;
    @XStreamAlias("ForceOverwriteQuery")
    private ForceOverwriteQueryType forceOverwriteQuery;
    @XStreamAlias("ForceOverwritePackage")
    private ForceOverwritePackageType forceOverwritePackage;
}
