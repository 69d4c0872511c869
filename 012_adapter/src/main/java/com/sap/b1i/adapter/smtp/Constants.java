package com.sap.b1i.adapter.smtp;

/**
 * Utility class to hold all constants.
 */
public class Constants {
    
    public static final String MAIL_ADAPTER_NAME = "SMTP";

    public static final String SMTP_HOST_PROPERTY_NAME      = "smtpHost";
    public static final String SMTP_PORT_PROPERTY_NAME      = "smtpPort";
    public static final String SMTP_USERNAME_PROPERTY_NAME  = "username";
    public static final String SMTP_PASSWORD_PROPERTY_NAME  = "password";
    public static final String SMTP_PROTOCOL_PROPERTY_NAME  = "protocol";
    public static final String SMTP_TRUSTED_HOST_PROPERTY_NAME = "trustedHost";
    public static final String SMTP_THROW_EXCEPTION_PROPERTY_NAME = "throwException";
    
    public static final String CRLF = "\r\n";
    public static final String ENCODE_UTF8 = "UTF-8";
    public static final String ENCODING_BASE64 = "base64";
    
    /**
     * RFC2822 header, needed for build the mail header context.
     * Inits the 'From' section.
     */
    public static final String FROM = "From";
    
    /**
     * RFC2822 header, needed for build the mail header context.
     * Inits the 'To' section.
     */
    public static final String TO = "To";
    
    /**
     * RFC2822 header, needed for build the mail header context.
     * Inits the 'Cc' section.
     */
    public static final String CC = "Cc";
    
    /**
     * RFC2822 header, needed for build the mail header context.
     * Inits the 'Bcc' section.
     */
    public static final String BCC = "Bcc";
    
    /**
     * RFC2822 header, needed for build the mail header context.
     * Inits the 'Subject' section.
     */
    public static final String SUBJECT = "Subject";
    
    public static final String MESSAGE_ID = "Message-ID";
    
    public static final String MIME_VERSION = "MIME-Version";

    public static final String DATE = "Date";

    public static final String XML_NAMESPACE = "urn:com.sap.b1i.adapter:mailadapter";
    
    private Constants() {
        // no instances
    }
    
}
