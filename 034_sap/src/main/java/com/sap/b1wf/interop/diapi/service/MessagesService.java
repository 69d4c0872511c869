/*
 * Forwards mailbox operations to the DI API's MessagesService. Each method hands the service name,
 * a method name and a numeric command code to the inherited invokeDiService, then casts what comes
 * back to the expected business-object type. The three mailbox reads take no argument and yield
 * MessageHeaders. A single header is passed in to fetch the full Message, and sending a Message
 * yields its header.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.Message;
import com.sap.b1wf.interop.diapi.bo.MessageHeader;
import com.sap.b1wf.interop.diapi.bo.MessageHeaders;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * The MessagesService of the DI API.
 */
public class MessagesService extends DIService {
    public static int SERVICE_CODE = 81;
    
    /**
     * The Command value and the code passed to invokeDiService are the same number here and in
     * every method below, so change them together.
     */
    @Command(value = 101)
    public MessageHeaders getInbox() {
        return (com.sap.b1wf.interop.diapi.bo.MessageHeaders) super.invokeDiService(
                "MessagesService", "GetInbox", 101);
    }
    
    @Command(value = 102)
    public MessageHeaders getOutbox() {
        return (com.sap.b1wf.interop.diapi.bo.MessageHeaders) super.invokeDiService(
                "MessagesService", "GetOutbox", 102);
    }
    
    @Command(value = 103)
    public MessageHeaders getSentMessages() {
        return (com.sap.b1wf.interop.diapi.bo.MessageHeaders) super.invokeDiService(
                "MessagesService", "GetSentMessages", 103);
    }
    
    @Command(value = 104)
    public Message getMessage(MessageHeader messageHeader) {
        return (com.sap.b1wf.interop.diapi.bo.Message) super.invokeDiService("MessagesService",
                "GetMessage", 104, messageHeader);
    }
    
    @Command(value = 105)
    public MessageHeader sendMessage(Message message) {
        return (com.sap.b1wf.interop.diapi.bo.MessageHeader) super.invokeDiService(
                "MessagesService", "SendMessage", 105, message);
    }
}
