/*
 * Exposes the metadata of one BAPI of a business object. The constructor looks up the method
 * record by its display name in the object's methodsdata table and keeps a reference to the
 * object's shared parameter table. That table's keys have the form "BAPI.parameter", so each
 * parameter lookup prefixes the requested name with this BAPI's display name.
 */
package com.sap.b1i.adapter.rfca.bapi;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * BAPI Meta data retrieved using JCO API.<BR>
 * Different internal names exist for a BAPI:<BR>
 * - Internal usage name (Method name)<BR>
 * - Internal implementation name<BR>
 * Several default interface names could exist
 */

public class BapiMetadata implements IBapi {
    /**
     * Method record for this BAPI; it is non-null once the constructor returns.
     */
    private MethodDataHolder data;
    /**
     * Parameter table shared with the owning business object; it is null when that object had no
     * parameter rows.
     */
    private Hashtable paras;
    private BusinessObject bo;
    private boolean factoryFlag;
    private boolean factoryFlagChecked = false;


    public BapiMetadata(String bapiname, BusinessObject bobj)
        throws MetadataException {
        bo = bobj;
        if (bobj != null && bobj.methodsdata != null) {
            data = (MethodDataHolder) bobj.methodsdata.get(bapiname);
        }
        if (data == null) {
            if (bobj != null && bobj.getName() != null) {
                throw new MetadataException(
                    "Requested BAPI " + bobj.getName() + "." + bapiname
                    + " does not exist in SAP system");
            } else {
                throw new MetadataException(
                    "Requested BAPI " + bapiname
                    + " does not exist in SAP system");
            }
        }

        // A null bobj leaves data null, so the code throws above before reaching this line.
        paras = bobj.parasdata;
    }


    /**
     * Example: for display name "Create", the key "Create.ItemData" has the dot at index 6, its
     * prefix equals "Create", and offset 7 yields "ItemData". Names come back in the table's
     * enumeration order.
     */
    public String[] getParameterNames() throws MetadataException {
        if (paras == null) {
            return new String[0];
        }
        String[] buffer = new String[data.noOfParas];
        int i = 0;
        int idx;
        int offset = data.externalName.length() + 1;
        String key;
        Enumeration keys = paras.keys();
        // The bound on i keeps extra matching keys from overflowing the buffer; too few or too
        // many matches both end in the exception below.
        while (keys.hasMoreElements() && i < buffer.length) {
            key = (String) keys.nextElement();
            idx = key.indexOf(".");
            // The prefix is cut at the first dot and compared exactly, so keys of "CreateFromData"
            // do not count for "Create".
            if (key.substring(0, idx).equals(data.externalName)) {
                buffer[i] = key.substring(offset);
                i++;
            }
        }
        if (i != buffer.length) {
            throw new MetadataException(
                "Number of parameters as defined in Method data differs from found parameter descriptions");
        }
        return buffer;
    }


    public IParameter getParameter(String name) throws MetadataException {
        Object para = null;
        if (paras != null) {
            para = paras.get(data.externalName + "." + name);
        }
        if (para == null) {
            throw new MetadataException("Parameter " + name + " not available");
        }
        return (IParameter) para;
    }

    @Override
    public boolean hasParameter(String name) {
        return paras != null && paras.containsKey(data.externalName + "." + name);
    }


    /**
     * Looks up the RFC function parameter name rather than the display name, in the business
     * object's second parameter table.
     */
    public IParameter getParameterByFunctionPara(String fpara) throws MetadataException {
        Object para = null;
        if (bo.parasByFunctionParaName != null) {
            para = bo.parasByFunctionParaName.get(data.externalName + "." + fpara);
        }
        if (para == null) {
            throw new MetadataException("Parameter " + fpara + " not available");
        }
        return (IParameter) para;
    }


    public String getDisplayName() {
        return data.externalName;
    }


    public String getInternalName() {
        return data.method;
    }


    /**
     * A null or empty RFC function name means the BAPI has no implementation that can be called.
     */
    public String getImplementationName() throws MetadataException {
        if (data.abapname != null && data.abapname.length() > 0) {
            return data.abapname;
        } else {
            throw new MetadataException(
                "No RFC function defined inside SAP system " + bo.sapsys
                + " for BAPI " + bo.getName() + "." + data.externalName);
        }
    }


    public boolean isStatic() {
        return data.isStatic;
    }


    public boolean isDialog() {
        return data.isDialog;
    }


    public boolean isFactory() throws MetadataException {
        return true;
    }
}
