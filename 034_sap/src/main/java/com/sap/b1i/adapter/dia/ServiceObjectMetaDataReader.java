/*
 * Reads the public constants of the SBOCOMConstants class, loaded by name through a JCOContext,
 * using reflection, and indexes them in two static tables. Constants whose names contain
 * "DataInterfaces_" are kept in field order as name and value pairs; those starting with
 * "ServiceTypes_" are keyed by the rest of their name. init must run before read or getServices,
 * which throw otherwise, and later init calls return early once both tables exist. read pairs the
 * first matching data interface value with its service's enum value.
 */
package com.sap.b1i.adapter.dia;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * This class knows the meta data of all supported services and their service objects It is a means to access the
 * constants of the SBOCOM interface
 */
public class ServiceObjectMetaDataReader
{

    private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());

    private static String DATA_INTERFACE_FIELD_INDICATOR = "DataInterfaces_";
    private static String SERVICE_TYPE_FIELD_INDICATOR   = "ServiceTypes_";

    // strings built into SBOCOM
    private final static String SERVICE_PAKCAGE = "com.sap.smb.sbo.api.";

    private static List                 dataInterfaceNameValuePairs = null;

    private static Map                  serviceName2EnumValue       = null;

    static boolean hasInitialized()
    {
        return dataInterfaceNameValuePairs != null && serviceName2EnumValue != null;
    }

    static void init(JCOContext jcoContext)
    {
        if (hasInitialized())
        {
            return;
        }

        dataInterfaceNameValuePairs = new ArrayList();

        serviceName2EnumValue = new TreeMap();

        // getFields returns only public fields, inherited ones included.
        Class sboComConstantsClass = jcoContext.getClass(SERVICE_PAKCAGE + "SBOCOMConstants");

        Field[] fields = sboComConstantsClass.getFields();

        String CRLF = System.getProperty("line.separator");

        StringBuffer logMsg4DataInterfaceConstants = new StringBuffer("DataInterface constants:" + CRLF);
        StringBuffer logMsg4ServiceConstants = new StringBuffer("Service constants:" + CRLF);

        try
        {
            // iterate among all public fields
            for (int i = 0; i < fields.length; i++)
            {
                String fdName = fields[i].getName();

                // The data interface test runs first, so a name matching both markers is counted
                // only as a data interface.
                if (isDataInterfaceConstant(fdName))
                {
                    Integer value = getStaticIntegerValue(fields[i]);
                    logMsg4DataInterfaceConstants.append(SERVICE_PAKCAGE + "SBOCOMConstants." + fdName + " = " + value
                            + CRLF);
                    dataInterfaceNameValuePairs.add(new NameValuePair(fdName, value));
                }
                else if (isServiceConstant(fdName))
                {
                    String serviceName = extractServiceName(fdName);
                    Integer value = getStaticIntegerValue(fields[i]);
                    logMsg4ServiceConstants.append(SERVICE_PAKCAGE + "SBOCOMConstants." + fdName + " = " + value
                            + " (extracted serviceName : \"" + serviceName + "\")" + CRLF);
                    // The TreeMap keeps services sorted by name, and a repeated name overwrites
                    // the earlier value; "ServiceTypes_FooService" is stored as "FooService".
                    serviceName2EnumValue.put(serviceName, value);
                }

            }
        }
        finally
        {
            // Runs even when reading a value fails, so the constants gathered so far are still
            // logged at FINER level.
            logger.finer(logMsg4DataInterfaceConstants.toString());
            logger.finer(logMsg4ServiceConstants.toString());
        }

    }

    private static boolean isServiceConstant(String fieldName)
    {
        return fieldName.startsWith(SERVICE_TYPE_FIELD_INDICATOR);
    }

    private static boolean isDataInterfaceConstant(String fieldName)
    {
        // Unlike the service test, the marker may appear anywhere in the name, since the service
        // name comes before it.
        return fieldName.indexOf(DATA_INTERFACE_FIELD_INDICATOR) >= 0;
    }

    private static String extractServiceName(String fieldName)
    {
        return fieldName.substring(SERVICE_TYPE_FIELD_INDICATOR.length());
    }

    private static Integer getStaticIntegerValue(Field field)
    {
        try
        {
            // A null receiver works only for static fields, and the cast fails for any value that
            // is not an Integer; either failure is rethrown unchecked.
            return (Integer) field.get(null);
        }
        catch (Throwable th)
        {
            throw Utilities.BasicUtilities.adapt2UncheckedException(th);
        }
    }

    public static ServiceObjectMetaData read(String serviceName, String objectName)
    {

        if (!hasInitialized())
        {
            throw new IllegalStateException("ServiceObjectMetaDataReader has not been initialized while reading");
        }

        for (int i = 0; i < dataInterfaceNameValuePairs.size(); i++)
        {
            NameValuePair nvp = (NameValuePair) dataInterfaceNameValuePairs.get(i);

            if (isTargetDataInterface(nvp.name, serviceName, objectName))
            {
                // Looked up under the caller's service name, before any renaming below, and throws
                // if that service is unknown.
                Integer serviceEnumVal = getServiceEnumValue(serviceName);

                // The returned metadata carries the shared service name while keeping the enum
                // value of the specific asset document type.
                if (Utilities.BasicUtilities.isAssetDocumentServiceType(serviceName))
                {
                    serviceName = "AssetDocumentService";// asset document service types are under AssetDocumentService
                }

                return new ServiceObjectMetaData(serviceEnumVal, serviceName, objectName, nvp.value);
            }
        }

        // Reached when no data interface matches, including when the tables are empty.
        throw new RuntimeException("Can not find service object \"" + objectName + "\" in service \"" + serviceName
                + "\"");
    }

    static Integer getServiceEnumValue(String serviceName)
    {
        Object result = serviceName2EnumValue.get(serviceName);

        if (result == null)
        {
            throw new RuntimeException("Service \"" + serviceName + "\" not found!");
        }
        else
        {
            return (Integer) result;
        }
    }

    private static boolean isTargetDataInterface(String dataInterfaceName, String serviceName, String objectName)
    {

        if (Utilities.BasicUtilities.isAssetDocumentServiceType(serviceName))
        {
            serviceName = "AssetDocumentService";// asset document service types are under AssetDocumentService
        }

        // For service "FooService" and object "Bar", "FooServiceDataInterfaces_Bar" matches, but
        // so would any name in that service ending in "Bar".
        return dataInterfaceName.startsWith(serviceName + DATA_INTERFACE_FIELD_INDICATOR)
                && dataInterfaceName.endsWith(objectName);
    }

    /**
     * Holds one data interface constant: its full field name and its integer value.
     */
    private static class NameValuePair
    {
        String  name;
        Integer value;

        NameValuePair(String name, Integer value)
        {
            this.name = name;
            this.value = value;
        }

    }

    static Map getServices()
    {
        if (!hasInitialized())
        {
            throw new RuntimeException("JCO has not been initialized");
        }
        // Returns the shared map itself, so changes made by a caller affect later lookups.
        return serviceName2EnumValue;
    }

}
