/*
 * Binds one DI service name and one UDO object name and offers the DIWebKit general-service
 * commands on them. Each command method forwards its single argument through invokeDiService with
 * command code 0, the same value its @Command annotation carries. Add and GetByParams return the
 * decoded reply; the other commands discard it. getGeneralData and getGeneralDataParam build empty
 * objects whose root names follow the same UDO naming that the generic reply parsing in DIService
 * relies on.
 */
package com.sap.b1wf.interop.diapi.service.impl;

import com.sap.b1wf.interop.diapi.bo.impl.GeneralCollectionParams;
import com.sap.b1wf.interop.diapi.bo.impl.GeneralData;
import com.sap.b1wf.interop.diapi.bo.impl.GeneralDataParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;

/**
 * The constructor sets neither a company nor a client stub, so setCompany and setClientStub are
 * needed before any command.
 */
public final class GeneralService extends DIService {
    /**
     * Public and static but not final, so any code can change it.
     */
    public static int SERVICE_CODE = 0;
    /**
     * Sent to the server as the service name of every command.
     */
    private final String service;
    /**
     * Root element name for the GeneralData this service builds; the Params root name is derived
     * from it.
     */
    private final String udoName;

    /**
     * It adds a new object to the system.
     * @param data- The DI object which is filled with data
     * @return a GeneralDataParams object containing the keys of
     *                the newly added object
     */
    @Command(0)
    public GeneralDataParams add(GeneralData data)
    {
        // The result is null when the reply is empty or cannot be unmarshalled.
        return super.<GeneralDataParams>invokeDiService(service, "Add", 0 , data);
    }

    /**
     * Cancels a document - Marks the document as Cancelled.
     * @param param- The Key of the document to cancel
     */
    @Command(0)
    public void cancel(GeneralDataParams param)
    {
        // The reply is discarded; a failure still surfaces as a WFException from invokeDiService.
        super.<GeneralDataParams>invokeDiService(service, "Cancel", 0 , param);
        return ;
    }

    /**
     * Close a specific document.
     * @param param- The Key of the document to close
     */
    @Command(0)
    public void  close(GeneralDataParams param)
    {
        super.<GeneralDataParams>invokeDiService(service, "Close", 0 , param);
        return ;
    }

    /*
     * It updates the object properties according to the data found in the GeneralData object.
     * @param params-  the GeneralData which contains the keys and the data of the object we want to update
     */
    @Command(0)
    public void update(GeneralData params)
    {
        // The reply is discarded, so the type argument has no effect.
        super.<GeneralDataParams>invokeDiService(service, "Update", 0 , params);
        return ;
    }

    /**
     * It deletes a certain object from the system.
     * @param param- the GeneralDataParams which contains the keys of the object we want to delete
     */
    @Command(0)
    public void delete(GeneralDataParams param)
    {
        // Sends the DI command "Remove"; the Java method name is delete.
        super.<GeneralDataParams>invokeDiService(service, "Remove", 0 , param);
        return ;
    }

    /**
     * It gets an object from the system, according to the Object key properties sent in the GeneralDataParams.
     * @param param- the GeneralDataParams which contains the keys of the object we want to get
     * @return The object that matches the requested keys.
     */
    @Command(0)
    public GeneralData getByParams(GeneralDataParams param)
    {
        return super.<GeneralData>invokeDiService(service, "GetByParams", 0 , param);
    }

    /**
     * Gets the list of objects of this service.
     *
     */
    @Command(0)
    public GeneralCollectionParams getList()
    {
        // Passes no parameter, so the command data is empty, and a reply that reaches the generic
        // fallback becomes a GeneralCollectionParams.
        return super.<GeneralCollectionParams>invokeDiService(service, "GetList", 0);
    }

    /**
     * DI UDO service should be constructed by passing two parameters.
     * @param udo - name of the service to invoke
     * @param udoName - udo object name, used as root name of the GeneralData and GeneralDataParams
     */
    public GeneralService(String udo, String udoName) {
        this.service = udo;
        this.udoName = udoName;
    }

    /**
     * GeneralData corresponding to current service, hides detail udo/udt relation constructs and naming convention.
     * @return  the GeneralData for this service
     */
    public GeneralData getGeneralData()
    {
        // For example, a UDO name "MyUdo" gives a GeneralData rooted at "MyUdo".
        return new GeneralData(udoName);
    }

    /**
     * GeneralDataParams corresponding to current service, hides detail udo/udt relation constructs and naming convention.
     * @return  the GeneralDataParams for this service
     */
    public GeneralDataParams getGeneralDataParam()
    {
        // For example, "MyUdo" becomes "MyUdoParams"; that suffix is what makes the DIService
        // fallback treat a reply as a params object.
        return new GeneralDataParams(udoName + "Params");
    }
}
