package com.sap.b1i.xcellerator;

/**
 * Commonly used constants within the Xcellerator.
 */
public class XcelleratorConstants {

    /**
     * This prefix must be applied to complete the adapter class name by adding an adapterClassID.
     */
    public final static String B1IAD_PREFIX = "xcl.adapterclass.";

    /**
     * Base name for B1iD.cache access.
     */
    public final static String B1IAD_BSTBASE = "com.sap.b1i.system.xc";

    /**
     * Group names used below B1IAD_BSTBASE for cache access.
     */
    public final static String B1IAD_BSTXSDGRP = "xsd";
    public final static String B1IAD_BSTDOCGRP = "xxx.docu";
    public final static String B1IAD_BSTXMLGRP = "xml";
    public final static String B1IAD_BSTBFDGRP = "bfd";

    /**
     * XSD namespace for descriptor identification
     */
    public static final String XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";

    /**
     * Namespace for Xcellerator application configuration data.
     */
    public static final String XCA_APPCONFIG = "urn:com.sap.b1i.xcellerator:appconfig";

    /**
     * Base name for B1iD.cache access to DBQueue info.
     */
    public final static String XCL_DBQUEUE = "com.sap.b1i.xcl:dbq";

    /**
     * Namespace for internal data.
     */
    public static final String XCL_INTDOC = "urn:com.sap.b1i.xcellerator:intdoc";

    /**
     * Base name for B1iD.cache access - intermediate data.
     */
    public static final String B1IAD_BSTIODATA = B1IAD_BSTBASE + ".iodata";

    /**
     * Namespace for split document info (used as prefix for B1iD access)
     */
    public static final String XCL_SPLTDOC = "urn:com.sap.b1i.xcellerator:spltdoc";

    /**
     * Namespace for input sequence access
     */
    public static final String XCL_SEQ_NAMESPACE = "com.sap.b1i.xcl:seq";

    /**
     * Namespace for retry sequence access
     */
    public static final String XCL_REC_NAMESPACE = "com.sap.b1i.xcl:recovery";

    /**
     * Prefix for host specific keys in cluster data.
     */
    public static final String XCL_CLUSTER_NAMESPACE = "com.sap.b1i.xcl:cluster";

    /**
     * ID of cluster processor master host.
     */
    public static final String XCL_MASTER = "B1iMaster";

    /**
     * Key for cluster role NodeInit.
     */
    public static final String XCL_NODEINIT = "NodeInit";

    /**
     * Namespace for used document info
     */
    public static final String XCL_UPLTDOC = "urn:com.sap.b1i.xcellerator:upltdoc";

    /**
     * SOAP envelope namespace.
     */
    public static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";


    //  factored marker internally applied as initiator value for internal
    //  and maintenance calls
    final static String XCL_INITIATORDATA = "B1iP_Xcellerator";
    /**
     * The bracketed tag marks the kind of internal call while the shared suffix still identifies
     * Xcellerator as initiator; callers can match either part.
     */
    public final static String XCL_INITIATOR = "[----]" + XCL_INITIATORDATA;
    /**
     * DB initialization runs get their own tag so they can be told apart from other internal
     * calls.
     */
    public final static String DBINIT_INITIATOR = "[dbinit]" + XCL_INITIATORDATA;


}
