package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.coordservice.CoordService;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.FileHelper;
import com.sap.b1i.utilities.PackageLogger;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AppDeployment implements TransactionExecutor {

   private static String crlf=System.getProperty("line.separator");
   private static Logger logger=PackageLogger.getLogger("com.sap.b1i.xcellerator","XcelleratorMsgs"); // Logger for this package
   private static ResourceBundle rb=logger.getResourceBundle(); // locale resources for XcelleratorMsgs
   private static Object syncer=new Object();                  // synchronizer for all public methods that access
                                                               // the static data below
   /**
    * The fully qualified name of the xcellerator deployment document (defined in the AppDeployment component).
    */
   static final String deplDoc="/com.sap.b1i.system.xc/xml/xcellerator.xml";

   /* This class is supposed to be the focal-point for accessing the information required to deploy
    * Xcellerator applications (aka IPO's) onto this cluster installation.
    * It keeps a hierarchical runtime image containing the content of the xcellerator.xml - file.
    * The appDef - tree-map serves as the base of this structure and contains the file's top-level
    * elements (represented by AppDef - instances) as objects. These objects base their names on the
    * attribute href from the top-level elements.
    * Every AppDef itself keeps a map of its sub-elements. These elements are called deployments.
    * In fact they are deployed applications as AppDef contain uri's of applications. This is
    * summarly expressed by the href - attribute.
    * More informations about identifying these entities is provided with the class AppDef below.
    */
   private static TreeMap appDef=new TreeMap();

   private static TreeMap instanceBelonger=new TreeMap();

   private static TreeMap cfg2uri=new TreeMap();               // Maps the AdapterProperties of an IPOStep's
                                                               // inbound definition to the URI of the IPOStep

   private static TreeMap uri2ipo=new TreeMap();               // With the help of this map one can find the
                                                               // (internal) definition of an IPOStep.
   static class DeplCfgURI implements Comparable{              // This class is used to decode a deployment
                                                               // configuration URI
      final String instance;                                   // string. It keeps references to all vital
      final String dataset;                                    // strings that make up the tree of appDef.
      final String group;                                      // An instance of DeplCfgURI must only life as
      final String application;                                // long, as a property string is processed and
      final String ipostep;                                    // fed to the hierarchical appDef object model.
      final String purpose;                                    // Once this processing is done instances of
                                                               // DeplCfgURI become obsolete.
                                                               // It also provides some more methods to help
                                                               // constructing keys into assorted TreeMaps.
      final String adapter;                                    // the name of the adapter. A prefix up to
                                                               // the first ':' is stripped, so it can be
                                                               // compared to its counterpart in deployment
                                                               // configuration.
      final String position;
      final String portid; // only to be used if Xp/Xs

      final String property;
      final String value;
                                                               // This constructor uses an uri and a value
                                                               // to construct an instance of DeplCfgURI.
      DeplCfgURI(String uri,String value) {
         String[] components=uri.split("/",-1);
         instance=components[1];
         dataset=components[2];
         group=components[3];
         application=components[4];
         ipostep=components[5];
         purpose=components[6];
         String prefAdapter=components[7];
         int prefix=prefAdapter.indexOf(":");
         if(prefix!=-1) {
            adapter=prefAdapter.substring(prefix+1);
         } else {
            adapter=prefAdapter;
         }
                                                               // all the rest applies to IO-Definitions
         position=components[8];
         portid=components[9];

         property=components[10];
         this.value=value;
      }
                                                               // Returns the URI to the deployed application
      String getAppUri() {                                     // (i. e. AppDef of appDef).
                                                               // Results of this method usually are
                                                               // used to access AppDef - instances
         StringBuffer ret=new StringBuffer("/");
         ret.append(dataset);
         ret.append("/");
         ret.append(group);
         ret.append("/");
         ret.append(application);
         return ret.toString();

      }
                                                               // Composes a URI to identify an IPOStep.
                                                               // Results of this method usually are
                                                               // used to access IPODef - instances
                                                               // of appDef - tree structure.
      String getIPOStep() {
         StringBuffer ret=new StringBuffer("/");
         ret.append(instance);
         ret.append(getAppUri());
         ret.append("/");
         ret.append(ipostep);
         return ret.toString();
      }
                                                               // Delivers the (canonical) IPOStepURI that
                                                               // belongs to this configuration - URI
      String getIPOStepURI() {
         StringBuffer ret=new StringBuffer();
         ret.append(getIPOStep());
         if(position.length()>0) {
            ret.append("#");
            if(IOCfg.isPrimary(position)) {
               String type=IOCfg.getAdToken(position);
               if(type.equals(IOCfg.PIO_TYPE)) {
                  ret.append("IOp");
               } else if(type.equals(IOCfg.AO_TYPE)) {
                  ret.append("Op");
               } else {
                  ret.append("Ip");
               }
            } else {
               ret.append("Xs(");
               ret.append(portid);

               ret.append(")");
            }

         }
         return ret.toString();
      }
                                                               // Returns the URI-Representation for this
                                                               // configuration.
      String getPropName() {
         StringBuffer ret=new StringBuffer();
         ret.append("/");
         ret.append(instance);
         ret.append("/");
         ret.append(dataset);
         ret.append("/");
         ret.append(group);
         ret.append("/");
         ret.append(application);
         ret.append("/");
         ret.append(ipostep);
         ret.append("/");
         ret.append(purpose);
         ret.append("/");
         ret.append(adapter);
         ret.append("/");

         ret.append(position);
         ret.append("/");
         ret.append(portid);
         ret.append("/");

         ret.append(property);
         return ret.toString();
      }

      public int compareTo(Object other) {
         DeplCfgURI oth=(DeplCfgURI)other;
         int cmp=instance.compareTo(oth.instance);
         if(cmp!=0) {
            return cmp;
         }

         cmp=dataset.compareTo(oth.dataset);
         if(cmp!=0) {
            return cmp;
         }

         cmp=group.compareTo(oth.group);
         if(cmp!=0) {
            return cmp;
         }

         cmp=application.compareTo(oth.application);
         if(cmp!=0) {
            return cmp;
         }

         cmp=ipostep.compareTo(oth.ipostep);
         if(cmp!=0) {
            return cmp;
         }

         cmp=purpose.compareTo(oth.purpose);
         if(cmp!=0) {
            return cmp;
         }

         cmp=adapter.compareTo(oth.adapter);
         if(cmp!=0) {
            return cmp;
         }

         cmp=position.compareTo(oth.position);
         if(cmp!=0) {
            return cmp;
         }

         cmp=portid.compareTo(oth.portid);
         if(cmp!=0) {
            return cmp;
         }

         cmp=property.compareTo(oth.property);
         return cmp;
      }

      public String toString() {
         StringBuffer ret=new StringBuffer("");
         ret.append("(DeplCfgURI");
         ret.append(crlf);
         ret.append("instance: ");
         ret.append(instance);
         ret.append(crlf);
         ret.append("dataset: ");
         ret.append(dataset);
         ret.append(crlf);
         ret.append("group: ");
         ret.append(group);
         ret.append(crlf);
         ret.append("application: ");
         ret.append(application);
         ret.append(crlf);
         ret.append("ipostep: ");
         ret.append(ipostep);
         ret.append(crlf);
         ret.append("purpose: ");
         ret.append(purpose);
         ret.append(crlf);
         ret.append("adapter: ");
         ret.append(adapter);
         ret.append(crlf);
         ret.append("position: ");
         ret.append(position);
         ret.append(crlf);
         ret.append("portid: ");
         ret.append(portid);
         ret.append(crlf);
         ret.append("property: ");
         ret.append(property);
         ret.append(crlf);
         ret.append("  value: ");
         ret.append(value);
         ret.append(crlf);
         ret.append("DeplCfgURI)");
         ret.append(crlf);
         return ret.toString();
      }
   }

   static class ImportableProperty implements Comparable {     // Stores properties that are tagged imports.
                                                               // Is used for: IPO_Properties, aux. In- and
                                                               // aux. Out - properties, Application -
                                                               // and Deployment properties.
      final String name;
      final String ioxp_value;
      final int importable;
                                                               // The attribute importable can take
                                                               // one of the following 3 values:
                                                               //  1: the property is importable and
                                                               //     might be redefined during deployment
                                                               //  0: the property is not importable
                                                               // -1: the property is only set, if not
                                                               //     already set by a previously
                                                               //     encountered configuration
                                                               // This constructor constructs a proporty
                                                               // that is not importable (i. e. importable = 0)
      ImportableProperty(String name,String ioxp_value) {
         this.name=name;
         this.ioxp_value=ioxp_value;
         importable=0;
      }
                                                               // This constructor allows setting the
                                                               // importability parameter to something
                                                               // different from 0
      ImportableProperty(String name,String ioxp_value,int importable) {
         this.name=name;
         this.ioxp_value=ioxp_value;
         this.importable=importable;
      }

      public String toString() {
         if(!initialized) {
            return "";

         }
         StringBuffer ret=new StringBuffer("");
         ret.append("(ImportableProperty");
         ret.append(crlf);
         ret.append("name: ");
         ret.append(name);
         ret.append(crlf);
         ret.append("ioxp_value: ");
         ret.append(ioxp_value);
         ret.append(crlf);
         ret.append("importable: "+importable);
         ret.append(crlf);
         ret.append("ImportableProperty)");
         ret.append(crlf);
         return ret.toString();
      }
                                                               // Comparator function needed to insert
                                                               // instances of ImportableProperty into
                                                               // TreeMap list
      public int compareTo(Object other) {
         ImportableProperty oth=(ImportableProperty)other;
         return name.compareTo(oth.name);
      }
   }

   static class PropertyList {                                 // This class provides management of a list of
                                                               // importable properties (see above) without
                                                               // the (chance of) being duplicated.
      private TreeMap list=new TreeMap();                      // Here the list of importable properties is
                                                               // located.

      private synchronized void addProperty(DeplCfgURI uri, int importable) throws XcelleratorException {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         ImportableProperty ret=(ImportableProperty)list.get(uri.property);
         if(ret!=null) {
                                                               // add warning that property occurs redundantly
            String prpName=uri.getPropName();
            addWarning("046",prpName,false);
         } else {
            ret=new ImportableProperty(uri.property,uri.value,importable);
            list.put(ret.name,ret);
         }
      }
                                                               // Provides a specific property
      synchronized ImportableProperty getProperty(String name) throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return (ImportableProperty)list.get(name);
      }
                                                               // Supplies a String-array of properties
      synchronized String[] enumProperties() throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         Set keys=list.keySet();
         String[] ret=new String[0];
         ret=(String[])keys.toArray(ret);
         return ret;
      }

      public synchronized String toString() {
         if(!initialized) {
            return "";

         }
         StringBuffer ret=new StringBuffer("(PropertyList");
         ret.append(crlf);
         Set keys=list.keySet();
         Iterator it=keys.iterator();
         while(it.hasNext()) {
            String curr=(String)it.next();
            ImportableProperty prp=(ImportableProperty)list.get(curr);
            ret.append(prp.toString());
         }
         ret.append("PropertyList)");
         ret.append(crlf);
         return ret.toString();
      }
   }

   static class IPODef implements Comparable {                 // This class is for save upkeeping of IPO -
                                                               // definitions, as they are constructed
                                                               // within application - an (deployment)
                                                               // context- or as "stand alone"
                                                               // - definitions.
      final String name;                                       // Name of the IPOStep
      final DeployedApp parent;                                // Deployed application, which is defining
                                                               // the present IPODef.
      final OnerSequenceTracker onerTracker;
      private String bizflow=null;                             // assigned biz-flow
      private int sequential=2;                                // Sequencing mode of In-Activator
                                                               //   0: sequencer disabled
                                                               //   1: sequencing only where a sequence
                                                               //      checker is installed
                                                               //   2: sequencing of everything
      private boolean detailedLogging=false;                   // trigger for detailledLogging
      private int maxDumpSize=-2;                              // values below -2 are reset to -2
      private boolean activated=true;                          // flag that reflects the activation of
                                                               // the deployment.
      private IOCfg Ip=null;                                   // Inbound definitions
      private IOCfg Op=null;                                   // Outbound definitions

      private TreeMap IOs=new TreeMap();                       // Stores all secondary (Xs) IO-definitions,
                                                               // keyed by their port-ID.
      IPODef(String name,DeployedApp app) throws XcelleratorException {
         this.name=name;
         parent=app;
         onerTracker=new OnerSequenceTracker(this);
      }

      synchronized IOCfg getIpInternal() {
         return Ip;
      }

      synchronized IOCfg getIp() throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return Ip;
      }

      synchronized IOCfg getOp() throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return Op;
      }

      private synchronized void setIp(IOCfg Ip) throws XcelleratorException {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         this.Ip=Ip;
      }

      private synchronized void setOp(IOCfg Op) throws XcelleratorException {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         this.Op=Op;
      }

      private synchronized void addXs(IOCfg IOs) throws XcelleratorException {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         this.IOs.put(IOs.portID,IOs);
      }

      synchronized IOCfg getXs(String portID) throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return (IOCfg)IOs.get(portID);
      }

      synchronized String[] enumIOs() throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         Set keys=IOs.keySet();
         String[] ret=new String[0];
         ret=(String[])keys.toArray(ret);
         return ret;
      }

      private synchronized void considerProperty(DeplCfgURI uri) throws XcelleratorException {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         if(uri.purpose.equals("bizflow")) {
            if(bizflow==null) {
               try {
                  BizStoreURI absUri=new BizStoreURI(uri.value,parent.parent.href);
                  bizflow=absUri.getUnifiedURI(true);
               } catch(BizProcException ex) {
                                                               // cannot resolve resource-uri or invalid path
                  addWarning("124",uri.getIPOStepURI()+" "+uri.value,true);
               }
            } else {
                                                               // add warning that property occurs redundantly
               addWarning("047",getURI()+" "+uri.value,false);
            }
         }
         if(uri.purpose.equals("opmode")) {
            if(uri.value.equalsIgnoreCase("false")) {
                                                               // disable sequencer
               sequential=0;
            } else if(uri.value.equalsIgnoreCase("true+")) {
                                                               // sequence only, where IChecker is installed
               sequential=1;
            } else {                                           // sequence everything
               sequential=2;
            }
         }
         if(uri.purpose.equals("logging")) {
            if(uri.value.length()>0) {
               Boolean bo=new Boolean(uri.value);
               if(bo!=null) {
                  if(bo.booleanValue()) {
                     detailedLogging=true;
                  }
               }
            }
         }
         if(uri.purpose.equals("maxdumpsize")) {
            try {
               maxDumpSize=Integer.parseInt(uri.value);
               if(maxDumpSize<-2) {
                  maxDumpSize=-2;
               }
            } catch(NumberFormatException ex) {
               maxDumpSize=-2;
            }
         }
         if(uri.purpose.equals("activated")) {
            Boolean bo=new Boolean(uri.value);
            if(bo!=null) {
               activated=bo.booleanValue();
               onerTracker.setDeploymentActivation(activated);
            }
         }
         
         onerTracker.considerProperty(uri,getURI());          // Special configurations for OnerAdapters
         
                                                               // perform special assignment to XpI - or XpO -
                                                               // definition respectively
         if(IOCfg.isPrimary(uri.position)) {
            String tok=IOCfg.getAdToken(uri.position);
            if(tok.equals(IOCfg.AO_TYPE)) {
               if(Op==null) {
                  Op=new IOCfg(this,uri.adapter);
               }
               Op.considerProperty(uri);
            }
            if(tok.equals(IOCfg.PI_TYPE) || tok.equals(IOCfg.PIE_TYPE)) {
               if(Ip==null) {
                  Ip=new IOCfg(this,uri.adapter);
               }
               Ip.considerProperty(uri);
            }
            if(tok.equals(IOCfg.PIO_TYPE)) {
               if(Ip==null) {
                  Ip=new IOCfg(this,uri.adapter);
                  Op=Ip;
               }
               Ip.considerProperty(uri);
            }
         }
                                                               // if not a primary one, save this IO - property
                                                               // into the appropriate IOCfg - object of map "IOs"
         if(IOCfg.isSecondary(uri.position)) {
            String portID="Xs("+uri.portid+")";
            IOCfg cfg=(IOCfg)IOs.get(portID);
            if(cfg==null) {
               cfg=new IOCfg(this,uri.adapter);
               IOs.put(portID,cfg);
            }
            cfg.considerProperty(uri);
         }
                                                               // others are just ignored
      }

      private synchronized boolean checkConsistency() {
         boolean ret=true;
         String currPos=getURI();
         if(bizflow==null) {
            addWarning("049",currPos,true);
            ret=false;
         }
         if(Ip==null) {
            addWarning("050",currPos,true);
            ret=false;
         } else {
                                                               // je nach IOCfgType abweichende Behandlung !
            ret=Ip.checkConsistency() && ret;
            if(ret && Ip.type.equals(IOCfg.PIE_TYPE)) {
               try {
                  AdapterPool.AdapterSeed seed=AdapterPool.getAdapter(Ip.cfgProps.getAdapter());
                  if(seed==null) {
                                                               // Inbound provider should be a valid input-only adapter
                     addWarning("173",currPos,true);
                     ret=false;
                  } else {
                     SingleAdapterPool pool=seed.getPool(true);
                     if(pool==null) {
                                                               // Inbound provider should be a valid input-only adapter
                        addWarning("173",currPos,true);
                        ret=false;
                     } else {
                        boolean eic=pool.hasExtendedInputChecker();
                        if(sequential==0 && !eic) {
                           addWarning("174",currPos,false);
                           sequential=2;

                        }
                     }
                  }
               } catch(XcelleratorException ex) {
                                                               // Inbound provider should be a valid input-only adapter
                  addWarning("173",currPos,true);
                  ret=false;
               }
            }
         }
         if(Op==null) {
            addWarning("051",currPos,true);
            ret=false;
         } else {
            ret=(Op==Ip || Op.checkConsistency()) && ret;
         }
         Collection secIO=IOs.values();
         Iterator it=secIO.iterator();
         while(it.hasNext()) {
            IOCfg curr=(IOCfg)it.next();
            boolean ret2=curr.checkConsistency();
            ret=ret && ret2;
         }
         onerTracker.checkConsistency(getURI());
         return ret;
      }
                                                               // build lookup maps cfg2uri and uri2ipo
      private synchronized void buildAccessPaths() {
         String currUri=getURI();
         cfg2uri.put(Ip.cfgProps,currUri);
         uri2ipo.put(currUri,this);
      }
                                                               // Provide URI that identifies the current IPODef.
      String getURI() {
         StringBuffer ret=new StringBuffer("/");
         ret.append(parent.instance);
         ret.append(parent.parent.href);
         ret.append("/");
         ret.append(name);
         return ret.toString();
      }

      public synchronized String toString() {
         if(!initialized) {
            return "";

         }
         StringBuffer ret=new StringBuffer("");
         ret.append("(IPODef");
         ret.append(crlf);
         ret.append("name: ");
         ret.append(name);
         ret.append(crlf);
         ret.append("bizflow: ");
         ret.append(bizflow);
         ret.append(crlf);
         ret.append("sequential: "+sequential);
         ret.append(crlf);
         ret.append("detailedLogging: "+detailedLogging);
         ret.append(crlf);
         ret.append("maxDumpSize: "+maxDumpSize);
         ret.append(crlf);
         ret.append("activated: "+activated);
         ret.append(crlf);
         ret.append(onerTracker.toString());
         ret.append("Ip:");
         ret.append(crlf);
         if(Ip!=null) {
            ret.append(Ip.toString());
            ret.append(crlf);
         }
         ret.append("Op:");
         ret.append(crlf);
         if(Op!=null) {
            ret.append(Op.toString());
            ret.append(crlf);
         }
         Collection values=IOs.values();
         Iterator it=values.iterator();
         while(it.hasNext()) {
            IOCfg curr=(IOCfg)it.next();
            ret.append(curr.toString());
         }
         ret.append("IPODef)");
         ret.append(crlf);
         return ret.toString();
      }
                                                               // Comparator function to facilitate sorted
                                                               // insertion of IPODef - instances into
                                                               // TreeMap IPODef
      public synchronized int compareTo(Object other) {
         IPODef oth=(IPODef)other;
         return name.compareTo(oth.name);
      }

      synchronized String getBizFlow() throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return bizflow;
      }

      synchronized int isSequential() throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return sequential;
      }

      synchronized boolean logDetailed() throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return detailedLogging;
      }

      synchronized int getMaxDumpSize() throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return maxDumpSize;
      }

      synchronized boolean isActivated(boolean force) throws XcelleratorException {
         if(!force) {
            if(!initialized) {
               throw new XcelleratorException(24);

            }
         }
         return activated;
      }
   }

   static class IOCfg implements Comparable {                  // This class is for save upkeeping of
                                                               // I- and O-Definitions ...
                                                               // It keeps X-properties that are in
                                                               // one port.
      static final String AIO_TYPE   ="aio";
      static final String PIO_TYPE   ="pio";
      static final String PIE_TYPE   ="pie";
      static final String PI_TYPE    ="pi";
      static final String AO_TYPE    ="ao";

      private String portID=null;                              // Port-ID
      private String type=null;                                // Type of X - definition
      private int copyMsgI=0;                                  // Message-Copy attributes for incoming messages
                                                               // (0: no, 1: error, 2: debug, 3: yes)
      private int copyMsgO=0;                                  // Message-Copy attributes for outgoing messages
                                                               // (0: no, 1: error, 2: debug, 3: yes)
      private int priority=-1;
      private String queue=null;
      final IPODef parent;                                     // parent-ipodef. Needed to give warnings
                                                               // context information.

      AdapterProperties cfgProps;                              // Contains configuration-properties for this
                                                               // X - definition (this is constructed
                                                               // as a single "storage" of adapter - properties)

      PropertyList auxIn=new PropertyList();                   // Aux. Attributes for inbound action ...

      PropertyList auxOut=new PropertyList();                  // ... and result

      IOCfg(IPODef parent,String adapter) {
         this.parent=parent;
         cfgProps=new AdapterProperties(adapter);
      }
                                                               // extracts tokens from X - properties
      static String getAdToken(String position) {
         String base=position.substring(3);
         StringTokenizer stk=new StringTokenizer(base,"_");
         return stk.nextToken();
      }

      static boolean isPrimary(String position) {
         if(position.startsWith("Xp")) {
            return true;
         }
         return false;
      }

      static boolean isSecondary(String position) {
         if(position.startsWith("Xs")) {
            return true;
         }
         return false;
      }
                                                               // feed IO - properties with strings ...
      private synchronized void considerProperty(DeplCfgURI uri) throws XcelleratorException {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         if(uri.position.startsWith("X")) {                   // By defining these tags we're
                                                               // interested in identifying the type (i. e. ao vs. pi etc.)
                                                               // of the particular position (either Xp or Xs !)
            String tmpID="";
            type=getAdToken(uri.position);
            if(isPrimary(uri.position)) {
               if(type.equals(PIO_TYPE)) {
                  tmpID="Ip";
               }
               if(type.equals(PI_TYPE)) {
                  tmpID="Ip";
               }
               if(type.equals(PIE_TYPE)) {
                  tmpID="Ip";
               }
               if(type.equals(AO_TYPE)) {
                  tmpID="Op";
               }
            }
            if(isSecondary(uri.position)) {
               tmpID="Xs("+uri.portid+")";
            }
            if(portID==null) {
               portID=tmpID;
            }
         }
         if(uri.purpose.equals("copymsg_i")) {
            if(uri.value.equals("no")) {
               copyMsgI=0;
            }
            if(uri.value.equals("error")) {
               copyMsgI=1;
            }
            if(uri.value.equals("debug")) {
               copyMsgI=2;
            }
            if(uri.value.equals("yes")) {
               copyMsgI=3;
            }
         }
         if(uri.purpose.equals("copymsg_o")) {
            if(uri.value.equals("no")) {
               copyMsgO=0;
            }
            if(uri.value.equals("error")) {
               copyMsgO=1;
            }
            if(uri.value.equals("debug")) {
               copyMsgO=2;
            }
            if(uri.value.equals("yes")) {
               copyMsgO=3;
            }
         }
         if(uri.purpose.startsWith("ipo_prp")) {              // supply IPO - properties to cfgProps
            boolean dontAdd=false;
            if(uri.purpose.equals("ipo_prp")) {
                                                               // check, whether non-multi property already exists
               String ret=cfgProps.getProperty(uri.property);
               if(ret!=null) {
                  dontAdd=true;
               }
            }
            if(dontAdd) {
                                                               // non-multi property occurs more than once
                                                               // add warning that property occurs redundantly
               String prpName=uri.getPropName();
               addWarning("046",prpName,false);
            } else {
               String val=uri.value;
                                                               // register wildcard queue/stream combinations
                                                               // of DBQI inbound (pie) definitions
               if(cfgProps.getAdapter().equals("DBQI") && uri.property.equals("stream")) {
                  if(getAdToken(uri.position).equals("pie")) {
                     String queue=cfgProps.getProperty("queue");
                     if(queue!=null) {
                        BlindeQueue.considerWildcardQS(queue,val,uri.getIPOStep());
                     }
                  }
               }
               cfgProps.setProperty(uri.property,val);
            }
         }
         if(uri.purpose.equals("aux_in")) {
            auxIn.addProperty(uri,0);
         }
         if(uri.purpose.equals("aux_out")) {
            auxOut.addProperty(uri,0);
         }
         if(uri.purpose.equals("priority")) {
            try {
               priority=Integer.parseInt(uri.value);
               if(priority<0) {
                  priority=-3;
               }
            } catch(NumberFormatException ex) {
               priority=-2;
            }
         }
      }
                                                               // maybe not all tags present and/or configurations are
                                                               // in conflict with each other
      private synchronized boolean checkConsistency() {
         boolean ret=true;
                                                               // if not type, then the complete property is useless
                                                               // (we really don't discern between Ip / Op / Xs(..) at this point)
         if(portID==null) {
            String currPos=getURI();
            addWarning("052",currPos,true);
            ret=false;
         }
         if(type==null) {
            String currPos=getURI();
            addWarning("053",currPos,true);
            ret=false;
         }
         return ret;
      }
                                                               // Provides the URI for this IO-definition.
      private String getURI() {
         StringBuffer ret=new StringBuffer();
         ret.append(parent.getURI());
         ret.append("#");
         ret.append(portID);
         return ret.toString();
      }
                                                               // Access-functions
      synchronized int getPriority() {
         return priority;
      }

      synchronized String getPortID() {
         return portID;
      }

      synchronized String getType() {
         return type;
      }

      synchronized int getCopyMsgO() {
         return copyMsgO;
      }

      synchronized int getCopyMsgI() {
         return copyMsgI;
      }
                                                               // Comparator function to facilitate sorted
                                                               // insertion of IOCfg - instances into
                                                               // TreeMap IPODef.IOs
      public synchronized int compareTo(Object other) {
         IOCfg oth=(IOCfg)other;
         if(portID==null && oth.portID==null) {
            return 0;
         }
         if(portID==null) {
            return -1;
         }
         if(oth.portID==null) {
            return 1;
         }
         return portID.compareTo(oth.portID);
      }

      public synchronized String toString() {
         if(!initialized) {
            return "";

         }
         StringBuffer ret=new StringBuffer("");
         ret.append("(IOCfg");
         ret.append(crlf);
         ret.append("portID: ");
         ret.append(portID);
         ret.append(crlf);
         ret.append("type: ");
         ret.append(type);
         ret.append(crlf);
         ret.append("priority: "+priority);
         ret.append(crlf);
         ret.append("copyMsgI: "+copyMsgI);
         ret.append(crlf);
         ret.append("copyMsgO: "+copyMsgO);
         ret.append(crlf);
         ret.append("cfgProps:");
         ret.append(crlf);
         ret.append(cfgProps.toString());
         ret.append("aux.In-Props:");
         ret.append(crlf);
         ret.append(auxIn.toString());
         ret.append("aux.Out-Props:");
         ret.append(crlf);
         ret.append(auxOut.toString());
         ret.append("IOCfg)");
         ret.append(crlf);
         return ret.toString();
      }
   }

   static class DeployedApp implements Comparable {           // This class keeps runtime instances of
                                                               // xcellerator applications
      final String instance;                                   // class maintains instance
      final AppDef parent;                                     // Application-defintion for this instance
      PropertyList props=new PropertyList();                   // list of properties that are configured for
                                                               // this deployment, which is characterized by
                                                               // the instance.
      private TreeMap ipoDefs=new TreeMap();                   // List of IPO - definitions that
                                                               // each are deployed by defining them within
      DeployedApp(String instance,AppDef parent) {             // the context of the application, in
                                                               // which this new instance is born.
         this.instance=instance;
         this.parent=parent;
      }
                                                               // (internal) supply IPO - definition
      synchronized IPODef getIPODef(String ipostep) {
         return (IPODef)ipoDefs.get(ipostep);
      }
                                                               // supply all IPODef - instances that belong
                                                               // to this deployed application.
      synchronized String[] enumIPODefs() throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         Set keys=ipoDefs.keySet();
         String[] ret=new String[0];
         ret=(String[])keys.toArray(ret);
         return ret;
      }
                                                               // Creates an new IPODef - instance within an
                                                               // application deployment
      private synchronized void addIPO(DeplCfgURI uri) throws XcelleratorException {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         IPODef old=(IPODef)ipoDefs.get(uri.ipostep);
         if(old==null) {
            old=new IPODef(uri.ipostep,this);
            ipoDefs.put(uri.ipostep,old);
         }
      }
                                                               // Comparator function to facilitate sorted
                                                               // insertion of DeployedApp - instances into
                                                               // TreeMap AppDef.deployedApps
      public int compareTo(Object other) {
         DeployedApp oth=(DeployedApp)other;
         return instance.compareTo(oth.instance);
      }

      private synchronized void considerProperty(DeplCfgURI uri) throws XcelleratorException {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         if(uri.purpose.equals("depl_prp")) {
            props.addProperty(uri,0);
         }

         if(uri.ipostep.length()>0) {                          // consider redefined behaviours of imported
                                                               // IPO - definitions
            IPODef old=(IPODef)ipoDefs.get(uri.ipostep);
            if(old==null) {
               old=new IPODef(uri.ipostep,this);
               ipoDefs.put(uri.ipostep,old);
            }
            old.considerProperty(uri);
         }
      }
                                                               // build lookup maps cfg2uri and uri2ipo
      private synchronized void buildAccessPaths() {
         Collection ipos=ipoDefs.values();
         Iterator it=ipos.iterator();
         while(it.hasNext()) {
            IPODef curr=(IPODef)it.next();
            curr.buildAccessPaths();
         }
      }

      private synchronized boolean checkConsistency() {
         boolean ret=true;
         Collection ipos=ipoDefs.values();
         Iterator it=ipos.iterator();
         while(it.hasNext()) {
            IPODef curr=(IPODef)it.next();
            boolean ret2=curr.checkConsistency();
            ret=ret && ret2;
         }
         return ret;
      }

      public synchronized String toString() {
         if(!initialized) {
            return "";

         }
         StringBuffer ret=new StringBuffer("");
         ret.append("(DeployedApp");
         ret.append(crlf);
         ret.append("instance: ");
         ret.append(instance);
         ret.append(crlf);
         ret.append("callProps:");
         ret.append(crlf);
         ret.append(props.toString());
         ret.append("IPO-Definitions:");
         ret.append(crlf);
         Collection col=ipoDefs.values();
         Iterator it=col.iterator();
         while(it.hasNext()) {
            IPODef ipo=(IPODef)it.next();
            ret.append(ipo.toString());
         }
         ret.append("DeployedApp)");
         ret.append(crlf);
         return ret.toString();
      }
   }

   static class AppDef implements Comparable {                 // This class keeps track of definitions
                                                               // for xcellerator applications
      final String href;                                       // Application reference constructed
                                                               // using dataset + group + application.
      PropertyList props=new PropertyList();                   // list of properties that are potentially
                                                               // importable and - if redefined within a
                                                               // deployment - are also part of this
                                                               // definition.
      private TreeMap deployedApps=new TreeMap();              // List of (private) application deployments
                                                               // where this defintion for the application
                                                               // is defined.
      AppDef(String href) {
         this.href=href;
      }
                                                               // (internal) adds a DeployedApp - instance
      private synchronized void addApp(DeployedApp app) throws XcelleratorException {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         DeployedApp old=(DeployedApp)deployedApps.get(app.instance);
         if(old==null) {
            deployedApps.put(app.instance,app);
         }
      }
                                                               // Returns the DeployedApp - instance with
                                                               // specified instance-name.
      synchronized DeployedApp getDeployment(String instance) throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return (DeployedApp)deployedApps.get(instance);
      }
                                                               // Returns all instance-names of the
                                                               // application, as specified in the deployment
                                                               // configuration.
      synchronized String[] enumDeployments() throws XcelleratorException {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         Set keys=deployedApps.keySet();
         String[] ret=new String[0];
         ret=(String[])keys.toArray(ret);
         return ret;
      }
                                                               // Comparator function to facilitate sorted
                                                               // insertion of AppDef - instances into
                                                               // TreeMap appDef
      public int compareTo(Object other) {
         AppDef oth=(AppDef)other;
         return href.compareTo(oth.href);
      }

      private synchronized void considerProperty(DeplCfgURI uri) throws XcelleratorException {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         if(uri.purpose.equals("i_appl_prp") ||
            uri.purpose.equals("a_appl_prp") ||
            uri.purpose.equals("p_appl_prp")) {
            int importable=0;
            if(uri.purpose.startsWith("i")) {
                                                               // importable - property that might be redefined
                                                               // during deployment.
               importable=1;

            } else if(uri.purpose.startsWith("a")) {
                                                               // importable - property that will only be set,
                                                               // if not already set by a previously encountered
                                                               // deployment-configuration.
               importable=-1;

            }
            props.addProperty(uri,importable);
         }

         DeployedApp app=(DeployedApp)deployedApps.get(uri.instance);
         if(app==null) {
            app=new DeployedApp(uri.instance,this);
            deployedApps.put(uri.instance,app);
         }
         app.considerProperty(uri);
      }
                                                               // remove deployments that have inconsistent
                                                               // definitions from deployedApps
      private synchronized boolean checkConsistency() {
         boolean ret=true;
         Collection depls=deployedApps.values();
         Iterator it=depls.iterator();
         while(it.hasNext()) {
            DeployedApp curr=(DeployedApp)it.next();
            boolean ret2=curr.checkConsistency();
            if(!ret2) {
                                                               // Warnung 'Deployment scheidet aus der Betrachtung aus'
               addWarning("055","/"+curr.instance+"/"+href,true);
               it.remove();
            }
            ret=ret && ret2;
         }
         return ret;
      }
                                                               // build lookup maps cfg2uri and uri2ipo
      private synchronized void buildAccessPaths() {
         Collection depls=deployedApps.values();
         Iterator it=depls.iterator();
         while(it.hasNext()) {
            DeployedApp curr=(DeployedApp)it.next();
            curr.buildAccessPaths();
         }
      }

      public synchronized String toString() {
         if(!initialized) {
            return "";

         }
         StringBuffer ret=new StringBuffer("");
         ret.append("(AppDef");
         ret.append(crlf);
         ret.append("href: ");
         ret.append(href);
         ret.append(crlf);
         ret.append("properties:");
         ret.append(crlf);
         ret.append(props.toString());
         ret.append("deployments:");
         ret.append(crlf);
         Collection col=deployedApps.values();
         Iterator it=col.iterator();
         while(it.hasNext()) {
            DeployedApp app=(DeployedApp)it.next();
            ret.append(app.toString());
         }
         ret.append("AppDef)");
         ret.append(crlf);
         return ret.toString();
      }
   }
                                                               // Keeps the wildcard queue/stream-associations
                                                               // configured for inbound steps.
   static class BlindeQueue {

      private static class StepNode {                         // This class only lives as a convenient
                                                               // auxiliary-class for BlindeQueue. It comes
                                                               // into play when multiple wildcard-configurations
                                                               // of queue/stream-couples are configured.
         private final String streamPattern;                   // Either the complete stream-name (i. e. without
                                                               // an '%' at the end; 'startsWith' = false) or
                                                               // the truncated (i. e. no '%' at the end;
                                                               // 'startsWith' = true) stream-pattern;
                                                               // If match-all is given 'streamPattern'
                                                               // equals "*" and 'startsWith' is false.
         private final TreeSet<String> exclusions=new TreeSet<String>();
         private final boolean startsWith;                     // true: handle 'streamPattern' in startsWith mode
                                                               // false: no prefix matching
         private final String sUri;                            // The IPOStepURI (String) this node steers to
                                                               // when matching took place.
         private StepNode(String streamPattern, String sUri) {
            if(streamPattern.endsWith("%")) {
               this.streamPattern=streamPattern.substring(0,streamPattern.length()-1);
               startsWith=true;
            } else if(streamPattern.startsWith("* ")) {
               boolean first=true;
               StringTokenizer stk=new StringTokenizer(streamPattern," ");
               while(stk.hasMoreElements()) {
                  String curr=stk.nextToken();
                  if(first) {
                     first=false;
                     continue;
                  }
                  exclusions.add(curr);
                  first=false;
               }
               this.streamPattern="*";
               startsWith=false;
            } else {
               this.streamPattern=streamPattern;
               startsWith=false;
            }
            this.sUri=sUri;
         }

         private String checkStream(String stream) {
            if(streamPattern.equals("*")) {
                                                               // Pre-condition: if 'streamPattern'
                                                               // equals "*", then 'startsWith'
                                                               // is false
               if(exclusions.contains(stream)) {
                  return null;
               }
               return sUri;

            }
            if(startsWith) {
               if(stream.startsWith(streamPattern)) {
                  return sUri;
               }
               return null;
            }
            return null;
         }

      }

      private static TreeMap<String,ArrayList<StepNode>> q2s=new TreeMap<String,ArrayList<StepNode>>();
                                                               // map of all wildcard-configurations,
                                                               // keyed by queue-name, a TreeMap -
                                                               // element is a collection of all streams
                                                               // that are configured onto that queue.

      private BlindeQueue() {
         ;
      }
                                                               // flush queue/streams - wildcard couples
                                                               // before the begin of deployment analysis
      private static void clear() {
         synchronized(q2s) {
            q2s.clear();
         }
      }
                                                               // Registers a queue/stream - couple, if the
                                                               // stream is a wildcard.
      static boolean considerWildcardQS(String queue,String stream,String sUri) {

         if(!stream.endsWith("%") && !stream.startsWith("*")) {
                                                               // stream is not a wildcard sign
            return false;

         }
         synchronized(q2s) {
            ArrayList<StepNode> asn=q2s.get(queue);
            if(asn==null) {
                                                               // lazy instantiation
               asn=new ArrayList<StepNode>();
               q2s.put(queue,asn);
            }
            StepNode sn=new StepNode(stream,sUri);
               asn.add(sn);
         }
         return true;
      }
                                                               // Returns the IPOStep-URI matching the queue
                                                               // and stream properties of the given
                                                               // AdapterProperties - instance (or null).
      static String getIPOStepByConcreteQS(AdapterProperties props) {
         String queue=props.getProperty("queue");
         String stream=props.getProperty("stream");
         if(queue==null || stream==null) {
            return null;
         }
         return getIPOStepByConcreteQS(queue,stream);
      }

      static String getIPOStepByConcreteQS(String queue,String stream) {
         synchronized(q2s) {
            ArrayList<StepNode> asn=q2s.get(queue);
            if(asn==null) {
               return null;
            }
            int j=asn.size();
                                                               // the first matching node wins
            for(int i=0;i<j;i++) {
               StepNode node=asn.get(i);
               String ret=node.checkStream(stream);
               if(ret!=null) {
                  return ret;
               }
            }
            return null;
         }
      }

   }

   /* The following keeps track of all the warnings that resulted from
    * analysis of the reference-appDef structure.
    */
   private static Vector warnings=new Vector();                // keeps non-severe warnings
   private static Vector severes=new Vector();                 // keeps severe warnings

   private static volatile boolean initialized=false;               // This property indicates, whether
                                                               // AppDeployment is already initialized (i. e.
                                                               // completely analysed and ready to be used) or
                                                               // not.
                                                               // It becomes true after consistency check has
                                                               // run thru over appDef tree.

   private static TreeSet deplDocs=new TreeSet();              // refers to all deployment documents, that
                                                               // where loaded by inital biz-flow

   private IPOWorkResource wRes;                               // IPOWorkResource - instance to be used by
                                                               // AppDeployment for internal processing !
   private BizProcMessage pass1Diagnostics=null;               // keeps information about first analysis pass
                                                               // against deployment configuration.
   private boolean isMaster;                                   // passed on to the diagnostics report
   private boolean safeMode;                                   // true -> no initialization, only the
                                                               // diagnostics are reported
   private AppDeployment(IPOWorkResource wRes, BizProcMessage pass1Diagnostics, boolean isMaster, boolean safeMode) {
      this.wRes=wRes;
      this.pass1Diagnostics=pass1Diagnostics;
      this.isMaster=isMaster;
      this.safeMode=safeMode;
   }

   public void initTransaction(IPOWorkResource wRes,String tid,boolean isOuter) throws Throwable {
                                                               // we're not interested in that transaction-step
   }

   public void executeTransaction(IPOWorkResource wRes,String tid,boolean isOuter) throws Throwable {
      if(safeMode) {
         if(pass1Diagnostics!=null) {
                                                               // no further init in safe-mode
                                                               // report diagnostics in any case
            addWarning("175","",true);
            report();
         }
      } else {                                                 // only once: initialize
         if(pass1Diagnostics==null) {
            init();                                            // default: read deployment configuration
                                                               // and process them
         } else {
            report();                                          // report informations gathered
                                                               // during initialization
         }
      }
   }

   private void init() throws Throwable {
                                                               // only once: initialize
      logger.log(Level.INFO,"042");
      BizProcessor                       bpc=wRes.getBizProcessor();
      BizProcMessage                     inMsg=null;
      try {
                                                               // load deploymentConfig
                                                               // refers to xcellerator deployment documents
                                                               // that must be processed in order to
                                                               // initialize the appDef - tree
         inMsg=new BizProcMessage();
         inMsg.setInitiator("[----]B1iP_Xcellerator");
         inMsg.setProperty("deplDoc",deplDoc);
         String bizflow="/com.sap.b1i.system.xc/bfd/initapps.bfd";
         bpc.process(bizflow,inMsg);
                                                               // first obtain a picture of which deployment documents are implicitly part of the
                                                               // evaluation and then use the deplDoc document.
         if(bpc.getCardinality()>=3) {
            BizProcMessage dplSrcMsg=bpc.getOutput(2);
            byte[] srcProps=dplSrcMsg.getMSGPayload();
            if(srcProps==null) {
               throw new XcelleratorException(23);
            }
            ByteArrayInputStream inStr=new ByteArrayInputStream(srcProps);
            Properties deplDocNames=new Properties();
            deplDocNames.load(inStr);
            Set keys=deplDocNames.keySet();
            Iterator it=keys.iterator();
            while(it.hasNext()) {
               String currKey=(String)it.next();
               if(!currKey.startsWith("src")) {
                  continue;
               }
               deplDocs.add(deplDocNames.getProperty(currKey));
            }
         } else {
                                                               // no list of sources delivered: only the default document
            deplDocs.add(deplDoc);
         }
                                                               // pass1Diagnostics is picked up by initialize() for the diagnostics report.
         pass1Diagnostics=bpc.getOutput(1);
         BizProcMessage                  resMsg=bpc.getOutput(0);
         byte[] cfgProps=resMsg.getMSGPayload();
         if(cfgProps==null) {
            throw new XcelleratorException(23);
         }
         ByteArrayInputStream inStr=new ByteArrayInputStream(cfgProps);
         Properties inProps=new Properties();
         inProps.load(inStr);
         feedCfgProperties(inProps);
      } catch(Throwable th) {
         throw new XcelleratorException(th);
      }
   }
                                                               // reports the diagnostics of the deployment analysis
   private void report() throws Throwable {
      logger.log(Level.INFO,"057");
      BizProcessor                       bpc=wRes.getBizProcessor();
      BizProcMessage                     inMsg=null;
      try {
         InetAddress localNode=InetAddress.getLocalHost();     
         String myIP=localNode.getHostAddress();
         StringBuffer pass1Warnings=pass1Diagnostics.getTextualXMLPayload(wRes.getAccessor());
         inMsg=new BizProcMessage(getWarningsAsXML(pass1Warnings.toString()),"xml");
         inMsg.setInitiator("[----]B1iP_Xcellerator");
         inMsg.setProperty("deplDoc",deplDoc);
         inMsg.setProperty("isMaster",""+isMaster);
         inMsg.setProperty("safeMode",""+safeMode);
         inMsg.setProperty("JVMid",CoordService.getJVMID());
         inMsg.setProperty("JVMip",myIP);

         String bizflow="/com.sap.b1i.system.xc/bfd/diagapps.bfd";
         bpc.process(bizflow,inMsg);
      } catch(Throwable th) {
         throw new XcelleratorException(th);
      }
   }

   public void finishTransaction(IPOWorkResource wRes, String tid, boolean isOuter, Throwable th) throws Throwable {
                                                               // we're not interested in that transaction-step
   }

   public void cleanup(IPOWorkResource wRes, String tid, boolean isOuter, boolean didCommit) {
                                                               // we're not interested in that transaction-step
   }

                                                               // this method can only be called from this class
   private BizProcMessage getPass1Diagnostics() {
      return pass1Diagnostics;
   }

   static AppDef getAppDef(String appUri) throws XcelleratorException {
      return getAppDef(appUri,false);
   }

   static AppDef getAppDef(String appUri, boolean ignoreNotInitialized) throws XcelleratorException {
      synchronized(syncer) {
         if(!ignoreNotInitialized) {
            if(!initialized) {
               throw new XcelleratorException(24);

            }
         }
         return (AppDef)appDef.get(appUri);
      }
   }

   static DeployedApp getDeployedApp(String appUri) throws XcelleratorException {
      synchronized(syncer) {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         String instance=appUri.substring(1);
         String defOnly=instance.substring(instance.indexOf('/'));
         instance=instance.substring(0,instance.indexOf('/'));
         AppDef ret=(AppDef)appDef.get(defOnly);
         if(ret==null) {
            return null;
         } else {
            return ret.getDeployment(instance);
         }
      }
   }

   public static String[] enumAppNames() throws XcelleratorException {
      synchronized(syncer) {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         Set keys=appDef.keySet();
         String[] ret=new String[0];
         ret=(String[])keys.toArray(ret);
         return ret;
      }
   }

   static String[] getDeploymentSources() {
      synchronized(syncer) {
         String[] ret=new String[0];
         ret=(String[])deplDocs.toArray(ret);
         return ret;
      }
   }
                                                               // This method returns true, when the submitted
                                                               // URI refers to a deployment-source: one of the
                                                               // loaded deployment documents, the default
                                                               // deployment document or a document below
                                                               // the deployments folder.
                                                               //
                                                               // It does not check the initialization-state,
                                                               // so it is able to run while AppDeployment is
                                                               // initializing.
   static boolean isDeploymentSource(String uri) {
      synchronized(syncer) {
         if(deplDocs.contains(uri)) {
            return true;
         }
      }
      if(uri.equals(deplDoc)) {
         return true;
      }
      if(uri.startsWith("/com.sap.b1i.system.xc/xml.deployments/")) {
         return true;
      }
      return false;
   }

   /**
    * Provides an array with the URI's of all deployed IPO - steps.
    * @return Array of IPOStep URI's (empty if there are none)
    * @throws XcelleratorException Thrown if AppDeployment is not initialized
    */
   public static String[] enumIPOSteps() throws XcelleratorException {
      synchronized(syncer) {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         Set keys=uri2ipo.keySet();
         String[] ret=new String[0];
         ret=(String[])keys.toArray(ret);
         return ret;
      }
   }

   public static String getIPOStepUriByCfgProps(AdapterProperties key) throws XcelleratorException {
      synchronized(syncer) {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return (String)cfg2uri.get(key);
      }
   }

   public static String getAppUriByInstanceID(String instID) throws XcelleratorException {
      synchronized(syncer) {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return (String)instanceBelonger.get(instID);
      }
   }
   
   /**
    * Returns an adapter's configuration properties using its IPOStep's URI.
    * @param uri Specified IPOStep's URI
    * @return An adapter's configuration properties AdapterProperties instance or null if such doesn't exist.
    * @throws XcelleratorException Thrown if AppDeployment is not initialized
    */
   public static AdapterProperties getCfgPropsByIPOStepUri(IPOStepURI uri) throws XcelleratorException {
      synchronized(syncer) {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         String ipostep=uri.getCanonicalURI(true,false);
         IPODef ipodef=(IPODef)uri2ipo.get(ipostep);
         if(ipodef==null) {
            return null;

         }
         if(uri.isIp()) {
            return ipodef.getIp().cfgProps;
         }
         if(uri.isOp()) {
            return ipodef.getOp().cfgProps;
         }
         if(uri.isXs()) {
            String portID=uri.getPortID();
            IOCfg Xs=ipodef.getXs("Xs("+portID+")");
            if(Xs==null) {
               return null;
            }
            return Xs.cfgProps;
         }
                                                               // default
         return ipodef.getIp().cfgProps;
      }
   }

   static IPODef getIPODefByIPOStepUri(String key) throws XcelleratorException {
      synchronized(syncer) {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         return (IPODef)uri2ipo.get(key);
      }
   }

   static IOCfg getIOCfgByIPOStepUri(IPOStepURI uri) throws XcelleratorException {
      synchronized(syncer) {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         IPODef ipoDef=(IPODef)uri2ipo.get(uri.getCanonicalURI(true,false));
         if(ipoDef==null) {
            return null;

         }
         IOCfg cfg=null;
         if(uri.isIp()) {
            cfg=ipoDef.getIp();
         }
         if(uri.isOp()) {
            cfg=ipoDef.getOp();
         }
         if(uri.isXs()) {
            cfg=ipoDef.getXs("Xs("+uri.getPortID()+")");
         }
         return cfg;
      }
   }

   static String stringify() throws XcelleratorException {
      synchronized(syncer) {
         if(!initialized) {
            throw new XcelleratorException(24);

         }
         StringBuffer ret=new StringBuffer();
         ret.append("(AppDeployment");
         ret.append(crlf);
         Iterator it0=deplDocs.iterator();
         while(it0.hasNext()) {
            String currDoc=(String)it0.next();
            ret.append("deplDoc=");
            ret.append(currDoc);
            ret.append(crlf);
         }
         Collection col=appDef.values();
         Iterator it=col.iterator();
         while(it.hasNext()) {
            AppDef currApp=(AppDef)it.next();
            ret.append(currApp.toString());
         }
         ret.append("AppDeployment)");
         ret.append(crlf);
         return ret.toString();
      }
   }

   public static String[] getWarnings(boolean severe) {
      synchronized(syncer) {
         String[] ret=new String[0];
         if(severe) {
            ret=(String[])severes.toArray(ret);
         } else {
            ret=(String[])warnings.toArray(ret);
         }
         return ret;
      }
   }

   public static byte[] getWarningsAsXML(String pass1Warnings) throws XcelleratorException {
      StringBuffer ret=new StringBuffer();
      ret.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><warnings>");

      if(pass1Warnings.indexOf("<pass1")==-1) {
         ret.append("<pass1/>");

      } else {
         String pass1PureXML=pass1Warnings.substring(pass1Warnings.indexOf("<pass1"));
         ret.append(pass1PureXML);
      }
      ret.append("<pass2>");
      String[] msgs=getWarnings(true);
      for(int i=0;i<msgs.length;i++) {
         ret.append("<warning severe=\"true\">");

         ret.append(ExpandEntities.expandEntities(msgs[i]));
         ret.append("</warning>");

      }
      msgs=getWarnings(false);
      for(int i=0;i<msgs.length;i++) {
         ret.append("<warning severe=\"false\">");

         ret.append(ExpandEntities.expandEntities(msgs[i]));
         ret.append("</warning>");
      }
      ret.append("</pass2></warnings>");
      try {
         return ret.toString().getBytes("UTF-8");
      } catch(UnsupportedEncodingException ex) {
         throw new XcelleratorException(ex);
      }
   }

   static void addWarning(String index,String text,boolean severe) {
      StringBuffer ret=new StringBuffer();
      ret.append(rb.getString(index));
      ret.append(" ");
      ret.append(text);
      if(severe) {
         severes.add(ret.toString());
      } else {
         warnings.add(ret.toString());
      }
   }
                                                               // distribute found properties from appDef-
                                                               // configuration among the tree
                                                               // of application runtime definitions
   private static void considerProperty(DeplCfgURI uri) throws XcelleratorException {
      if(initialized) {
         throw new XcelleratorException(22);

      }
      String appUri=uri.getAppUri();
      String oldAppUri=(String)instanceBelonger.get(uri.instance);
      if(oldAppUri==null) {
         instanceBelonger.put(uri.instance,appUri);
      } else {
         if(!appUri.equals(oldAppUri)) {
            addWarning("062",uri.instance+" "+oldAppUri+" "+appUri,true);
            return;
         }
      }

      AppDef def=(AppDef)appDef.get(appUri);
      if(def==null) {
         def=new AppDef(appUri);
         appDef.put(appUri,def);
      }
      def.considerProperty(uri);
   }
                                                               // driver-method that has to be
                                                               // invoked while instance is not
                                                               // initialized yet
   static void feedCfgProperty(String uri,String value) throws XcelleratorException {
      synchronized(syncer) {
         if(initialized) {
            throw new XcelleratorException(22);

         }
         DeplCfgURI dcu=new DeplCfgURI(uri,value);
         if(logger.isLoggable(Level.FINER)) {
            logger.log(Level.FINER,"041",dcu.toString());
         }
         considerProperty(dcu);
      }
   }
                                                               // driver-method that has to be
                                                               // invoked while instance is not
                                                               // initialized yet
   static void feedCfgProperties(Properties props) throws XcelleratorException {
      Enumeration en=props.propertyNames();
      TreeSet sorted=new TreeSet();
      while(en.hasMoreElements()) {
         String key=(String)en.nextElement();
         sorted.add(key);
      }
      Iterator it=sorted.iterator();
      while(it.hasNext()) {
         String key=(String)it.next();
         String value=props.getProperty(key);
         feedCfgProperty(key,value);
      }
   }
   
   static boolean checkConsistency() {
      synchronized(syncer) {
         boolean ret=true;
         Collection defs=appDef.values();
         Iterator it=defs.iterator();
         while(it.hasNext()) {
            AppDef curr=(AppDef)it.next();
            boolean ret2=curr.checkConsistency();
            ret=ret && ret2;
         }
         defs=appDef.values();
         it=defs.iterator();
                                                               // build lookup maps cfg2uri and uri2ipo
         while(it.hasNext()) {
            AppDef curr=(AppDef)it.next();
            curr.buildAccessPaths();
         }
                                                               // set initialized to true
                                                               // by this time any non-illegal (i. e. controlled by
                                                               // this package) access to appDef should not
                                                               // lead to 'effects or NullPointerExceptions
         initialized=true;
         return ret;
      }
   }

   static boolean isInitialized() {
      return initialized;
   }

   static void initialize(boolean isMaster, boolean safeMode) throws XcelleratorException {
      synchronized(syncer) {
         IPOWorkResource wRes=null;
         boolean ok=false;
         try {
                                                               // In order to be allowed to call the other
                                                               // methods (especially feeding CfgProperties)
                                                               // safely, such state order is prerequisite !
            initialized=false;
                                                               // Re-Initialization
            BlindeQueue.clear();
            appDef.clear();
            deplDocs.clear();
            instanceBelonger.clear();
            cfg2uri.clear();
            uri2ipo.clear();
            warnings.clear();
            severes.clear();
            wRes=Xcellerator.getIPOWorkResource();
            BizProcMessage pass1Diag=null;
            AppDeployment initializer=new AppDeployment(wRes,null,isMaster,safeMode);
            wRes.execute(initializer);
            pass1Diag=initializer.getPass1Diagnostics();
            if(pass1Diag==null) {
               pass1Diag=new BizProcMessage();

            } 
            
            if(checkConsistency()) {
                                                               // report ready state
               logger.log(Level.INFO,"044");
            } else {
                                                               // Report initialization state - warnings found
               logger.log(Level.WARNING,"045");
            }
            if(logger.isLoggable(Level.FINER)) {
               logger.log(Level.FINER,"043",stringify());
            }
            if(logger.isLoggable(Level.WARNING)) {
               String[] wrn=getWarnings(true);
               for(int i=0;i<wrn.length;i++) {
                                                               // Report all severe warnings in the appDef configurations
                  logger.log(Level.WARNING,"128",wrn[i]);
               }
               wrn=getWarnings(false);
               for(int i=0;i<wrn.length;i++) {
                                                               // Report all additional warnings in the appDef configurations
                  logger.log(Level.WARNING,"056",wrn[i]);
               }
            }
                                                               // initiation of first diagnosis report
            AppDeployment diagnostics=new AppDeployment(wRes,pass1Diag,isMaster,safeMode);
            wRes.execute(diagnostics);

            ok=true;
         } catch(XcelleratorException ex) {
            initialized=false;
            throw ex;
         } catch(Throwable th) {
            initialized=false;
            throw new XcelleratorException(th);
         } finally {
            if(wRes!=null) {
               wRes.release(!ok);

            }
         }
      }
   }

   public static void main_(String[] args) {
      if(args.length==0) {
         System.out.println("Usage: AppDeployment <cfgPropFile>");
         return;
      }
      byte[] cfgProps=FileHelper.readFile(args[0]);
      if(cfgProps==null) {
         System.out.println("Could not read the configuration-file "+args[0]);
         return;
      }
      try {
         ByteArrayInputStream inStr=new ByteArrayInputStream(cfgProps);
         Properties inProps=new Properties();
         inProps.load(inStr);
         feedCfgProperties(inProps);
         checkConsistency();
         System.out.println(stringify());
         System.out.println("SEVERE WARNINGS:");
         String[] warnings=getWarnings(true);
         for(int i=0;i<warnings.length;i++) {
            System.out.println(warnings[i]);
         }
         System.out.println("ADDITIONAL WARNINGS:");
         warnings=getWarnings(false);
         for(int i=0;i<warnings.length;i++) {
            System.out.println(warnings[i]);
         }
         String[] uris=enumIPOSteps();
         for(int i=0;i<uris.length;i++) {
            System.out.println(uris[i]);
         }
      } catch(Throwable th) {
         System.out.println(th.toString());
      }
   }
}
