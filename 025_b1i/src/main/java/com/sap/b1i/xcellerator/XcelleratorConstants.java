package com.sap.b1i.xcellerator;

// *****************************************************************************
//
// class:       XcelleratorConstants
//
// purpose:     global constants
//
// *****************************************************************************

public class XcelleratorConstants {

   public    static final String B1IAD_PREFIX           = "xcl.adapterclass.";   // adapter class property prefix
   public    static final String B1IAD_BSTBASE          = "com.sap.b1i.system.xc";   // binary store base group
   public    static final String B1IAD_BSTXSDGRP        = "xsd";                     // binary store group 'xsd'
   public    static final String B1IAD_BSTDOCGRP        = "xxx.docu";                // binary store group 'xxx.docu'
   public    static final String B1IAD_BSTXMLGRP        = "xml";                     // binary store group 'xml'
   public    static final String B1IAD_BSTBFDGRP        = "bfd";
   public    static final String XML_SCHEMA             = "http://www.w3.org/2001/XMLSchema";
   public    static final String XCA_APPCONFIG          = "urn:com.sap.b1i.xcellerator:appconfig";      // xcellerator app. specific runtime config.
   public    static final String XCL_DBQUEUE            = "com.sap.b1i.xcl:dbq";                        // db queue id
   public    static final String XCL_INTDOC             = "urn:com.sap.b1i.xcellerator:intdoc";         // xcellerator internal message (integration document)
   public    static final String B1IAD_BSTIODATA        = "com.sap.b1i.system.xc.iodata";
   public    static final String XCL_SPLTDOC            = "urn:com.sap.b1i.xcellerator:spltdoc";        // xcellerator persistence document ('split embryo')
   public    static final String XCL_SEQ_NAMESPACE      = "com.sap.b1i.xcl:seq";                        // xcellerator sequence namespace
   public    static final String XCL_REC_NAMESPACE      = "com.sap.b1i.xcl:recovery";                   // xcellerator recovery namespace
   public    static final String XCL_CLUSTER_NAMESPACE  = "com.sap.b1i.xcl:cluster";                    // xcellerator cluster namespace
   public    static final String XCL_MASTER             = "B1iMaster";                                  // uplink to cluster master
   public    static final String XCL_NODEINIT           = "NodeInit";                                   // uplink to cluster master
   public    static final String XCL_UPLTDOC            = "urn:com.sap.b1i.xcellerator:upltdoc";        // xcellerator persistence document (uplt buffer)
   public    static final String SOAP_ENV               = "http://schemas.xmlsoap.org/soap/envelope/";

      // initiator management

      static final String XCL_INITIATORDATA  = "B1iP_Xcellerator";
      public  static final String XCL_INITIATOR   = "[----]" + XCL_INITIATORDATA;              // bizprocessor initiator name

}
