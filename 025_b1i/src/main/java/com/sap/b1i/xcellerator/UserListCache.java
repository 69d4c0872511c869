/*
 * Authenticates users and changes their passwords against XML user lists stored as documents,
 * keeping each parsed list in an LRU pool keyed by document URI. A lookup builds a key that
 * carries the URI and a work resource, and the pool asks the single factory to create a missing
 * item. The factory runs itself as a transaction on that resource to fetch the document, then
 * splits it by XPath into one UserNode per user plus pool-wide password rules. Public checks
 * borrow a work resource, read the cached list and release the resource in a finally block. When
 * stored documents change, a callback drops their entries so the next lookup reparses them.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.bizprocessor.DocChangeNotification;
import com.sap.b1i.utilities.Base64;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.SAXDocBase;
import com.sap.b1i.utilities.SAXDocRetriever;
import com.sap.b1i.utilities.SAXDocSplitter;
import com.sap.b1i.utilities.SecureID;
import com.sap.b1i.utilities.UtilException;
import com.sap.b1i.utilities.XMLHandler;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Retrieves lists of Xcellerator users from a document and caches them. This
 * is a singleton, the only instance is created by getCache().
 */
class UserListCache
    extends LRUCachePool
    implements DocChangeNotification
{  
  /**
   * Key under which this instance registers for document change notifications; finalize removes
   * the registration under the same key.
   */
  private String id = PseudoGUID.getPseudoGUIDSequenceKey();
  
  private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator",
                                                           "XcelleratorMsgs");
  
  private static final String crlf = System.getProperty("line.separator");
  
  
  /**
   * Pool key that also carries the work resource the factory needs to fetch the document.
   */
  private static class BizStoreURIplusWRes
    implements Comparable
  {
    private BizStoreURIplusWRes(String uri, IPOWorkResource wRes) {
      this.uri = uri;
      this.wRes = wRes;
    }


    /**
     * Only the URI takes part in ordering, so two keys with the same URI match even when their
     * work resources differ or are null, as in OnDocChange.
     */
    public int compareTo(Object other) {
      BizStoreURIplusWRes oth = (BizStoreURIplusWRes) other;
      return uri.compareTo(oth.uri);
    }
    
    
    public String toString() {
      StringBuffer ret = new StringBuffer();
      ret.append("[");
      ret.append(this.getClass().toString());
      ret.append("]");
      ret.append(crlf);
      ret.append("uri: ");
      ret.append(uri);
      ret.append(crlf);
      return ret.toString();
    }
    
    
    private final String uri;
    private final IPOWorkResource wRes;
  }
  

  /**
   * Parsed user list for one document: users by name plus the password rules read from the root
   * element, after the constructor has raised them to their floors.
   */
  static class UserList
    implements LRUCachePoolItem
  {
    final String uri;
    
    /**
     * Number derived from the URI's hash code; see the constructor for its range.
     */
    final long ulid;
    
    final int minLength;
    final int expiryDays;
    final int maxFailures;
    
    
    /**
     * Copies the nodes into a name-keyed map and parses the three rule strings, any of which may
     * be null when the attribute was absent.
     */
    private UserList(String uri, TreeSet users,
                     String minLength, String expiryDays, String maxFailures)
    {
      this.uri = uri;
      
      Iterator it = users.iterator();
      while (it.hasNext()) {
        UserNode curr = (UserNode) it.next();
        this.users.put(curr.name, curr);
      }
      
      // A null, non-numeric or too small value leaves the floor of 8: null or "abc" gives 8, "6"
      // gives 8, "12" gives 12.
      int minLen = 8;
      try {
        minLen = Integer.parseInt(minLength);
        if (minLen < 8) 
          minLen = 8;
      } catch (Throwable th) {
        // do nothing
      }
      
      // Values below 1 or unparsable ones fall back to 100 days: "0" gives 100, "30" gives 30.
      int expDays = 100;
      try {
        expDays = Integer.parseInt(expiryDays);
        if (expDays < 1)
          expDays = 100;
      } catch (Throwable th) {
        // do nothing
      }
      
      // Floor of 5 like minLength: "3" gives 5, "10" gives 10, null gives 5.
      int maxFail = 5;
      try {
        maxFail = Integer.parseInt(maxFailures);
        if (maxFail < 5)
          maxFail = 5;
      } catch (Throwable th) {
        // do nothing
      }
      
      this.minLength = minLen;
      this.expiryDays = expDays;
      this.maxFailures = maxFail;
      
      /*
       * An artificial id that refers to the current user list.
       */
      long tmp = (long) Integer.MAX_VALUE;
      // Adding the hash to Integer.MAX_VALUE in long arithmetic cannot overflow. The result lies
      // between -1 (hash Integer.MIN_VALUE) and 4294967294. Example: hash -5 gives 2147483642.
      ulid = tmp + uri.hashCode();
      if (logger.isLoggable(Level.FINE))
        logger.log(Level.FINE, "188", this.toString());
    }
    
    
    UserNode getUser(String name) {
      return (UserNode) users.get(name);
    }
    
    
    /**
     * Names come back in ascending order because the backing map is a TreeMap.
     */
    String[] userNames() {
      Set keys = users.keySet();
      String[] ret = new String[0];
      ret = (String[]) keys.toArray(ret);
      return ret;
    }
    
    
    public boolean checkUsability() {
      return true;  // additional checks not needed
    }
    
    
    public void afterCreate(LRUCachePool embedder) {
    }
    
    
    /**
     * Called when the pool drops this list; it only logs the list at FINE level.
     */
    public void mustDestroy() {
      if (logger.isLoggable(Level.FINE))
        logger.log(Level.FINE, "187", this.toString());
    }
    

    public String toString() {
      StringBuffer ret = new StringBuffer();
      ret.append("[");
      ret.append(this.getClass().toString());
      ret.append("]");
      ret.append(crlf);
      ret.append("BizStore-URI: ");
      ret.append(uri);
      ret.append(crlf);
      ret.append("minLength: " + minLength);
      ret.append(crlf);
      ret.append("expiryDays: " + expiryDays);
      ret.append(crlf);
      ret.append("maxFailures: " + maxFailures);
      ret.append(crlf);
      ret.append("ulid: " + ulid);
      ret.append(crlf);
      
      Collection values = users.values();
      Iterator it = values.iterator();
      while (it.hasNext()) {
        UserNode curr = (UserNode) it.next();
        ret.append(curr.toString());
        ret.append(crlf);
      }
      return ret.toString();
    }
    

    /**
     * Keyed by user name, so getUser is a direct lookup by the exact login string.
     */
    private final TreeMap users = new TreeMap();
  }
  
  
  /**
   * One user as read from the document. It is also the transaction executor that runs the password
   * changer process for that user.
   */
  static class UserNode
    implements Comparable, TransactionExecutor
  {
    final String name;
    final String lang;
    
    /**
     * A non-empty salt means the stored value is a digest and password is empty. Otherwise
     * password holds the stored value and digest is null.
     */
    final String password;  // either this
    final byte[] digest;    // or this
    final String salt; // guid
    
    final long expires; // milliseconds since 1970 (GMT)
    final boolean active;
    final String embeddingList;
    
    
    /**
     * Throws if exds does not match yyyyMMddHHmmss, or if decoding the digest fails, so a bad user
     * entry fails the whole list.
     */
    private UserNode(String name, String lang,
                     String digest, String salt, String exds,
                     String roles, boolean active, String embeddingList)
       throws Exception
    {
      this.name = name;
      this.lang = lang;
      
      // With a salt, the digest attribute text is turned into bytes by Base64.handle for later
      // comparison in checkDigest.
      if (salt.length() > 0) { // then digest!
        password = "";
        Base64 b64 = new Base64();
        this.digest = b64.handle(digest);
      }
      else {
        password = digest;
        this.digest = null;
      }
      // Roles are space-separated; repeated or extra blanks yield no empty roles, and a repeated
      // role is stored once by the TreeSet.
      StringTokenizer stk = new StringTokenizer(roles, " ");
      while (stk.hasMoreTokens()) {
        String role = stk.nextToken();
        this.roles.add(role);
      }
      
      this.salt = salt;
      
      // Example: "20300401000000" parses to April 1, 2030, 00:00:00 in the JVM's default time
      // zone.
      SimpleDateFormat sdf =
        new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
      Date expD = sdf.parse(exds);
      
      this.expires = expD.getTime();
      this.active = active;
      this.embeddingList = embeddingList;
    }
    
    
    /**
     * Equality counts as expired: a check at exactly the stored millisecond returns true.
     */
    private boolean isExpired () {
      Date da = new Date();
      long currTime = da.getTime();
      
      if (currTime >= expires)
        return true;
      
      return false;
    }
    
    
    /**
     * Returns a sorted copy taken under the set's lock, so callers never see the live set.
     */
    String[] userRoles() {
      synchronized (roles) {
        String[] ret = new String[0];
        ret = roles.toArray(ret);
        return ret;
      }
    }
    

    public int compareTo(Object other) {
      UserNode oth = (UserNode) other;
      return name.compareTo(oth.name);
    }
    
    
    /**
     * Synchronized because the arguments are parked in instance fields that executeTransaction
     * reads while the work resource runs this executor. A second concurrent call on the same user
     * would overwrite them. The result is the process's okState, or 5 when it is missing or not a
     * number.
     */
    private synchronized int changePassword(IPOWorkResource wRes, String newPwd,
                                            int minLength, int expiryDays, int maxFailures)
       throws Exception
    {
      int ret = 0;
      boolean inExec = false;
      
      try {
        this.newPwd = newPwd;
        this.minLength = minLength;
        this.expiryDays = expiryDays;
        this.maxFailures = maxFailures;
        
        inExec = true;
        wRes.execute(this);
        inExec = false;
        
        // Example: okState "0" gives 0 and "2" gives 2. A null outMsg, an empty value or "x" all
        // give 5.
        String oks = (outMsg == null) ? null : outMsg.getProperty("okState");
        if (oks != null && oks.length() > 0) {
          try {
            ret = Integer.parseInt(oks);
          }
          catch (NumberFormatException ne){
            ret = 5; // assume fatal error 
          }
        }
        else {
          ret = 5; // assume fatal error
        }
      }
      catch (Exception ex) {
        // inExec tells failures of the process run, which are wrapped with code 186 and the
        // process path, apart from failures before or after it, which pass through.
        if (inExec) {
          XcelleratorException ex2;
          ex2 = new XcelleratorException(186,
                   "/com.sap.b1i.system.xc/bfd/pwdchanger.bfd" +
                   ", " + ex.toString());
          throw ex2;
        }
        else
          throw ex;
      }
      catch (Throwable th) {
        if (inExec) {
          XcelleratorException ex2;
          ex2 = new XcelleratorException(186,
                   "/com.sap.b1i.system.xc/bfd/pwdchanger.bfd" +
                   ", " + th.toString());
          throw ex2;
        }
        else
          throw new Exception(th);
      }
      finally {
        // Clearing the fields keeps the new password out of the node after the call, and keeps a
        // later call from reading a stale outMsg.
        this.newPwd = null;
        this.minLength = 0;
        this.expiryDays = 0;
        this.maxFailures = 0;
        outMsg = null;
      }
      return ret;
    }
    
    
    static final private String PWDCHANGER = "/com.sap.b1i.system.xc/bfd/pwdchanger.bfd";
    
    /**
     * Per-call state shared between changePassword and executeTransaction, valid only while
     * changePassword holds the lock.
     */
    private BizProcMessage outMsg = null;
    private String newPwd = null;
    private int minLength = 0;
    private int expiryDays = 0;
    private int maxFailures = 0;

    
    public void initTransaction (IPOWorkResource res, String tid, boolean isOuter)
      throws Throwable {
      // presently nothing
    }
    
    
    /**
     * Sends the user name, new password and the three rules as message properties to the changer
     * process. Only the first output is kept.
     */
    public void executeTransaction (IPOWorkResource res, String tid, boolean isOuter)
      throws Throwable {
      BizProcessor bpc = res.getBizProcessor();
      BizProcMessage inMsg = new BizProcMessage();
      inMsg.setProperty("user", name);
      inMsg.setProperty("-newPwd", newPwd);
      inMsg.setProperty("minLength", "" + minLength);
      inMsg.setProperty("expiryDays", "" + expiryDays);
      inMsg.setProperty("maxFailures", "" + maxFailures);
      
      inMsg.setInitiator("[----]B1iP_Xcellerator");
      bpc.process(PWDCHANGER, inMsg, false);
      int crd = bpc.getCardinality();
      // With no output outMsg stays null, which changePassword maps to 5.
      if (crd >= 1)
        outMsg = bpc.getOutput(0);
    }
    
    
    public void finishTransaction (IPOWorkResource res, String tid, boolean isOuter, Throwable th)
      throws Throwable {
      // not used
    }
    
    
    public void cleanup (IPOWorkResource res, String tid, boolean isOuter, boolean didCommit) {
      // not used
    }


    /**
     * Password and digest are masked so log output never shows credentials.
     */
    public String toString() {
      StringBuffer ret = new StringBuffer();
      ret.append("[");
      ret.append(this.getClass().toString());
      ret.append("]");
      ret.append(crlf);
      ret.append("name: ");
      ret.append(name);
      ret.append(crlf);
      ret.append("lang: ");
      ret.append(lang);
      ret.append(crlf);
      ret.append("password: ---");
      ret.append(crlf);
      ret.append("digest: ---");
      ret.append(crlf);
      ret.append("salt: ");
      ret.append(salt);
      ret.append(crlf);
      ret.append("expires: " + expires);
      ret.append(crlf);
      ret.append("active: " + active);
      ret.append(crlf);
      ret.append("embedding list:");
      ret.append(embeddingList);
      ret.append(crlf);
      return ret.toString();
    }
    
    
    private TreeSet<String> roles = new TreeSet<String>();
  }
  

  /**
   * Single factory for every pool item: it fetches and parses a user list document when the pool
   * misses a key.
   */
  private static class UserListCacheFactory
    implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider,
               TransactionExecutor
  {
    /**
     * The same instance serves every key, so its fields are shared by all item creations.
     */
    public LRUCachePoolItemFactory createFactory (Object key) {
      return this; // one factory for all items
    }
    
    
    public void afterCreate(LRUCachePool embedder) {
      this.embedder = embedder;
      // nothing more
    }
    
    
    public void mustDestroy() {
      // nothing to do
    }

    
    /**
     * Synchronized because uli, buri and the splitter are instance fields reused by every call. It
     * runs the fetch transaction, then reads the root attributes and walks seven parallel result
     * lists, one per user attribute. A missing document gives code 125.
     */
    public synchronized LRUCachePoolItem createItem (Object key)
      throws Exception
    {
      try {
        TreeSet users = new TreeSet();
        // Builds the splitter on first use only; later calls reuse it.
        CTor();
        BizStoreURIplusWRes bwRes = (BizStoreURIplusWRes) key;
        IPOWorkResource wRes = bwRes.wRes;
        buri = new BizStoreURI(bwRes.uri);
        
        wRes.execute(this);
        // fetches into uli what we want; now parse it
        
        if (uli == null)
          throw new XcelleratorException(125, bwRes.toString());
        
        // Feeds the fetched payload to the splitter, whose registered expressions are queried
        // below.
        usrXml.process(uli.getMSGPayload());
        
        String minLength = null;
        String expiryDays = null;
        String maxFailures = null;
        
        // Each root rule keeps only its first match; an absent attribute stays null and the
        // UserList constructor applies its default.
        SAXDocBase.ResultIterator res0 = usrXml.getXPathExpressionResult("/xci:users/@minLength");
        if (res0.hasNext()) {
          SAXDocRetriever.ResultPlusNSList rpn = (SAXDocRetriever.ResultPlusNSList) res0.next();
          minLength = rpn.result.toString();
        }
        
        res0 = usrXml.getXPathExpressionResult("/xci:users/@expiryDays");
        if (res0.hasNext()) {
          SAXDocRetriever.ResultPlusNSList rpn = (SAXDocRetriever.ResultPlusNSList) res0.next();
          expiryDays = rpn.result.toString();
        }
        
        res0 = usrXml.getXPathExpressionResult("/xci:users/@maxFailures");
        if (res0.hasNext()) {
          SAXDocRetriever.ResultPlusNSList rpn = (SAXDocRetriever.ResultPlusNSList) res0.next();
          maxFailures = rpn.result.toString();
        }
        
        boolean hadExpires = false;
        boolean hadRoles = false;
        
        // These queries must match the expressions registered in CTor.
        SAXDocBase.ResultIterator res1 = usrXml.getXPathExpressionResult("/xci:users/xci:user/@name");
        SAXDocBase.ResultIterator res2 = usrXml.getXPathExpressionResult("/xci:users/xci:user/@lang");
        SAXDocBase.ResultIterator res3 = usrXml.getXPathExpressionResult("/xci:users/xci:user/@digest");
        SAXDocBase.ResultIterator res4 = usrXml.getXPathExpressionResult("/xci:users/xci:user/@salt");
        SAXDocBase.ResultIterator res5 = usrXml.getXPathExpressionResult("/xci:users/xci:user/@active");
        SAXDocBase.ResultIterator res6 = usrXml.getXPathExpressionResult("/xci:users/xci:user/@expires | /xci:users/xci:user[not(@expires)]");
        SAXDocBase.ResultIterator res7 = usrXml.getXPathExpressionResult("/xci:users/xci:user/@roles");

        // Values are paired by position: the nth name goes with the nth value of every other list.
        // A list that runs out before the names gives code 126 naming that attribute.
        while (res1.hasNext()) {
          SAXDocRetriever.ResultPlusNSList rpn1 = (SAXDocRetriever.ResultPlusNSList) res1.next();
          String name = rpn1.result.toString();
          
          if (!res2.hasNext())
            throw new XcelleratorException(126,
                                           bwRes.uri + " @lang");
          
          SAXDocRetriever.ResultPlusNSList rpn2 = (SAXDocRetriever.ResultPlusNSList) res2.next();
          String lang = rpn2.result.toString();
          // An empty lang falls back to "en".
          if (lang.length() == 0)
            lang = "en";
          
          if (!res3.hasNext())
            throw new XcelleratorException(126,
                                           bwRes.uri + " @digest");
          
          SAXDocRetriever.ResultPlusNSList rpn3 = (SAXDocRetriever.ResultPlusNSList) res3.next();
          String digest = rpn3.result.toString();
          
          if (!res4.hasNext())
            throw new XcelleratorException(126,
                                           bwRes.uri + " @salt");
          
          SAXDocRetriever.ResultPlusNSList rpn4 = (SAXDocRetriever.ResultPlusNSList) res4.next();
          String salt = rpn4.result.toString();
          
          if (!res5.hasNext())
            throw new XcelleratorException(126,
                                           bwRes.uri + " @active");
          
          SAXDocRetriever.ResultPlusNSList rpn5 = (SAXDocRetriever.ResultPlusNSList) res5.next();
          String activeS = rpn5.result.toString();
          boolean active = false;
          
          // Only the exact text "true" activates a user; "TRUE" or "1" leave it inactive.
          if (activeS.equals("true"))
            active = true;
          
          String expires = "20300401000000"; // default: April 1, 2030
          String expiresS = ""; // one entry per user: the user element itself where it has no expires
          if (res6.hasNext())
            expiresS = ((SAXDocRetriever.ResultPlusNSList) res6.next()).result.toString();
          if (expiresS.length() > 0){
            hadExpires = true;
            expires = expiresS;
          }
          /*
           *  The expires attribute is optional to the user. So, if 
           *  some of the collection's users do not have this attribute,
           *  we take this as an indication for a mistake by the 
           *  collection's author.
           *  Note that this does not apply to all users not having the attribute.
           */
          else {
            if (hadExpires){
              /*
               * Here, we just log a severe message; the user keeps the
               * default expiration date.
               */
              if (logger.isLoggable(Level.SEVERE))
                logger.log(Level.SEVERE, "000", 
                           "Attribute @expires not found for user " + name);
            }
          }
          
          /*
           * Once a user had roles, all following users must have them.
           */
          String roles = "";
          // An empty roles attribute still counts as present and sets hadRoles, but gives the user
          // no roles.
          if (res7.hasNext()){
            hadRoles = true;
            SAXDocRetriever.ResultPlusNSList rpn7 = (SAXDocRetriever.ResultPlusNSList) res7.next();
            String tmp = rpn7.result.toString();
            if (tmp.length() > 0)
              roles = tmp;
          }
          else {
            if (hadRoles)
              throw new XcelleratorException(126,
                                             bwRes.uri + " @roles");
          }
          
          UserNode node = new UserNode(name, lang,
                                       digest, salt,
                                       expires,
                                       roles,
                                       active, bwRes.uri);
          // The TreeSet orders by name, so a second user with an already seen name is not added
          // and the first entry wins.
          users.add(node);
        }
        
        // Any value left over after the last name means the lists do not line up, which gives code
        // 127 for the whole document.
        if (res2.hasNext() || res3.hasNext() || res4.hasNext() || 
            res5.hasNext() || res6.hasNext() || res7.hasNext())
          throw new XcelleratorException(127,
                                         bwRes.uri);
        
        UserList list = new UserList(bwRes.uri, users, 
                                     minLength, expiryDays, maxFailures);
        return list;
      }
      catch (Exception ex) {
        throw ex;
      }
      catch (Throwable th) {
        throw new Exception(th);
      }
      finally {
        // Clearing the fetched message and URI keeps the next creation from reusing this document.
        uli = null;
        buri = null;
      }
    }
    
    
    /**
     * Creates the handler and splitter once and registers every XPath expression that createItem
     * later queries. The xci prefix is bound to the user list namespace.
     */
    private void CTor()
       throws UtilException
    {
      // The handler is the marker for completed setup, so repeated calls are cheap.
      if (xml != null)
        return;
      
      // first just a destination where XMLProcessor deposits fetched doc.
      
      xml = new XMLHandler();
      usrXml = new SAXDocSplitter(xml, true);
      usrXml.setNSList("xmlns:xci='urn:com.sap.b1i.xcellerator:intdoc'");
      
      // here the XPath conditions to fill xci
      
      usrXml.addXPathMValuesExpression("/xci:users/@minLength");
      usrXml.addXPathMValuesExpression("/xci:users/@expiryDays");
      usrXml.addXPathMValuesExpression("/xci:users/@maxFailures");
      usrXml.addXPathMValuesExpression("/xci:users/xci:user/@name");
      usrXml.addXPathMValuesExpression("/xci:users/xci:user/@lang");
      usrXml.addXPathMValuesExpression("/xci:users/xci:user/@digest");
      usrXml.addXPathMValuesExpression("/xci:users/xci:user/@salt");
      usrXml.addXPathMValuesExpression("/xci:users/xci:user/@active");
      usrXml.addXPathMValuesExpression("/xci:users/xci:user/@expires | /xci:users/xci:user[not(@expires)]");
      usrXml.addXPathMValuesExpression("/xci:users/xci:user/@roles");
    }

    
    public void initTransaction (IPOWorkResource res, String tid, boolean isOuter)
       throws Throwable {
      // presently nothing
    }
    
    
    /**
     * Runs inside the work resource's transaction. It leaves the fetched document in uli for
     * createItem, which reads the field after execute returns.
     */
    public void executeTransaction (IPOWorkResource res, String tid, boolean isOuter)
       throws Throwable
    {
      BizProcessor curr = res.getBizProcessor();
      uli = curr.getDocument(buri);
    }
    
    
    public void finishTransaction (IPOWorkResource res, String tid, boolean isOuter, Throwable th) 
       throws Throwable {
      // nothing so far
    }
    
    
    public void cleanup (IPOWorkResource res, String tid, boolean isOuter, boolean didCommit) {
      // nothing so far
    }
    

    private LRUCachePool embedder = null;
    
    private XMLHandler xml = null;
    private SAXDocSplitter usrXml = null;
    
    /**
     * Fetched document for the creation in progress; null outside createItem.
     */
    private BizProcMessage uli = null;
    
    private BizStoreURI buri = null;
  }

  
  /**
   * The pool is built with this class's factory. Registration for change notifications follows, so
   * edits to stored lists invalidate cached entries.
   */
  private UserListCache () { // singleton: private constructor
    super("userListCache", true,
	    0, 0, 0, 1, 1,
	    new UserListCacheFactory());
      // A failed registration is only logged, so the cache still works but is not told of document
      // changes.
      try {
        BizStoreAccessor.registerDocChangeNotification (id, this);
      }
      catch (BizProcException ex) {
        ex.dump2Log(logger);
      }
  }
  
  
  private static UserListCache ulc = null;
  
  /**
   * Synchronized so that concurrent first calls create exactly one instance.
   */
  static synchronized UserListCache getCache() {
    if (ulc == null) // change this if this pool is instantiated normally
      ulc = new UserListCache(); // singleton
    return ulc;
  }


  /**
   * Recomputes the SHA1 digest of password, user and salt and compares it with the stored bytes.
   * The scheme must match computeDigest for stored values to verify.
   */
  static boolean checkDigest(String user, String password, byte[] digest, String salt)
    throws Exception
  {
    MessageDigest sha1 = MessageDigest.getInstance("SHA1");
    if (sha1 == null) {
      throw new XcelleratorException(138);
    }
    // Example: user "bob", password "pw" and salt "s" hash the UTF-8 bytes of "(pw)(bob)(s)".
    String checkDigest = "(" + password + ")(" + user + ")(" + salt + ")";
    byte[] checkDigestB = checkDigest.getBytes("UTF-8");
    byte[] res = sha1.digest(checkDigestB);
    if (MessageDigest.isEqual(res, digest))
      return true;
    else
      return false;
  }
  
  
  /**
   * Compares UTF-8 bytes with MessageDigest.isEqual instead of String.equals.
   */
  private static boolean plainPasswordMatches(String given, String stored)
    throws Exception
  {
    return MessageDigest.isEqual(given.getBytes("UTF-8"), stored.getBytes("UTF-8"));
  }
  
  
  /**
   * Produces a new Base64 digest for user and password. It returns the salt through the caller's
   * buffer so both can be stored together and later checked by checkDigest.
   */
  static String computeDigest(String user, String password, StringBuffer salt )
    throws Exception
  {
    // The fresh ID is appended, so any text already in the buffer becomes part of the salt used in
    // the digest.
    String guid = SecureID.getID(); // make a guid now!
    salt.append(guid);
    
    MessageDigest sha1 = MessageDigest.getInstance("SHA1");
    if (sha1 == null) {
      throw new XcelleratorException(138);
    }
    String destDigest = "(" + password + ")(" + user + ")(" + salt.toString() + ")";
    byte[] destDigestB = destDigest.getBytes("UTF-8");
    byte[] res = sha1.digest(destDigestB);

    Base64 b64 = new Base64();
    StringBuffer destVal = b64.handle(res);
    return destVal.toString();
  }
  
  
  /**
   * Returns the cached list or has the pool create it through the factory, which takes the work
   * resource from this key.
   */
  UserList getUserList(String bUri, IPOWorkResource wRes)
     throws Exception
  {
    BizStoreURIplusWRes bsw = new BizStoreURIplusWRes(bUri, wRes);
    return (UserList) getItem(bsw, false, false);
  }
  
  
  /**
   * Returns 0 and appends the user's language to lang on success. Otherwise it returns 4 for an
   * unknown user, 1 for an inactive one, 3 for a wrong password and 2 for an expired one. The work
   * resource is always released, with error set when an exception escaped.
   */
  int isAuthenticated(String bUri, String user,
                      String password, StringBuffer lang)
     throws Exception
  {
    IPOWorkResource wRes = null;
    boolean error = false;
    
    try {
      if (logger.isLoggable(Level.FINE)) {
        logger.log(Level.FINE, "197", user + " " + bUri);
      }       
      wRes = Xcellerator.getIPOWorkResource();
      if (wRes == null) {
        throw new XcelleratorException(136, user + " " + bUri);
      }
      UserList uli = getUserList(bUri, wRes);
      if (uli == null)
        throw new XcelleratorException(137,
                                       bUri + " " + user);
      UserNode uNode = uli.getUser(user);
      if (uNode == null)
        return 4;    // user not found
     
      if (!uNode.active)
        return 1;    // user not active
     
      // Users without a salt hold a plain stored password; salted users are checked by digest.
      if (uNode.digest == null) {
        if (!plainPasswordMatches(password, uNode.password))
          return 3;    // pwd mismatch
      }
      else {
        boolean ret = checkDigest(user, password, uNode.digest, uNode.salt);
        if (!ret)
          return 3;
      }

      // Expiry is checked only after the password matched, so a wrong password reports 3 even for
      // an expired user.
      if (uNode.isExpired())
        return 2;    // pwd expired
        
      // The caller's buffer is appended to, not replaced, and only on success.
      lang.append(uNode.lang);
      return 0;        // no failure condition
    }
    catch (Exception ex) {
      error = true;
      throw ex;
    }
    catch (Throwable th) {
      error = true;
      throw new Exception(th);
    }
    finally {
      // Passing error tells the resource whether the call failed.
      if (wRes != null)
        wRes.release(error);
    }
  }
  
  
  /**
   * Returns the list's minimum length, at least 8 after the constructor's floor, or -1 when no
   * work resource or list is available.
   */
  int getMinPwdLength(String bUri)
     throws Exception
  {
    IPOWorkResource wRes = null;
    boolean error = false;
    
    try {
      wRes = Xcellerator.getIPOWorkResource();
      if (wRes == null)
        return -1;
        
      UserList uli = getUserList(bUri, wRes);
      if (uli == null)
        return -1;
        
      return uli.minLength;
    }
    catch (Exception ex) {
      error = true;
      throw ex;
    }
    catch (Throwable th) {
      error = true;
      throw new Exception(th);
    }
    finally {
      if (wRes != null)
        wRes.release(error);
    }
  }
  
  
  /**
   * Returns the list's expiry in days, at least 1, or -1 when no work resource or list is
   * available; errors release the resource as in isAuthenticated.
   */
  int getExpiryDays(String bUri)
     throws Exception
  {
    IPOWorkResource wRes = null;
    boolean error = false;
    
    try {
      wRes = Xcellerator.getIPOWorkResource();
      if (wRes == null)
        return -1;
            
      UserList uli = getUserList(bUri, wRes);
      if (uli == null)
        return -1;
            
      return uli.expiryDays;
    }
    catch (Exception ex) {
      error = true;
      throw ex;
    }
    catch (Throwable th) {
      error = true;
      throw new Exception(th);
    }
    finally {
      if (wRes != null)
        wRes.release(error);
    }
  }
  
  
  /**
   * Checks the old password like isAuthenticated and then runs the password changer with the
   * list's rules. Expiry is not checked here, so an expired user can still change the password. A
   * wrong old password returns 6, and any nonzero process state is passed back unchanged.
   */
  int changePassword(String bUri, String user,
                     String password, StringBuffer lang,
                     String newPwd)
     throws Exception
  {
    IPOWorkResource wRes = null;
    boolean error = false;
    
    try {
      if (logger.isLoggable(Level.FINE)) {
        logger.log(Level.FINE, "197", user + " " + bUri);
      }       
      wRes = Xcellerator.getIPOWorkResource();
      if (wRes == null) {
        throw new XcelleratorException(136, user + " " + bUri);
      }
      UserList uli = getUserList(bUri, wRes);
      if (uli == null)
        throw new XcelleratorException(137,
                                       bUri + " " + user);
      UserNode uNode = uli.getUser(user);
      if (uNode == null)
        return 4;    // user not found
     
      if (!uNode.active)
        return 1;    // user not active
     
      // Here a mismatch gives 6 rather than the 3 of isAuthenticated, so callers can tell the two
      // operations apart.
      if (uNode.digest == null) {
        if (!plainPasswordMatches(password, uNode.password))
          return 6;    // pwd mismatch
      }
      else {
        boolean ret = checkDigest(user, password, uNode.digest, uNode.salt);
        if (!ret)
          return 6;    // pwd mismatch
      }
      
      /*
       * User was found in user list and entered the correct old password.
       * Try to change it via the password changer process.
       */
      
      int retV = uNode.changePassword(wRes, newPwd,
                                      uli.minLength, uli.expiryDays, uli.maxFailures);
      // The rules passed above are the list's floored values, e.g. at least 8 characters and at
      // least 5 failures.
      if (retV != 0)
        return retV; // nonzero state reported by the password changer
      
      // The language is reported only after the changer returned 0.
      lang.append(uNode.lang);
      return 0;
    }
    catch (Exception ex) {
      error = true;
      throw ex;
    }
    catch (Throwable th) {
      error = true;
      throw new Exception(th);
    }
    finally {
      if (wRes != null)
        wRes.release(error);
    }
  }
  
  
  /**
   * Empties the pool and removes the change notification registered in the constructor; a
   * BizProcException from either step is ignored.
   */
  public void finalize() {
    try {
      kill(); // make sure that all resources are removed from cache
      BizStoreAccessor.removeDocChangeNotification(id);
    } catch (BizProcException ex) {
      // ignore
    }
  }
  
  
  /**
   * Invalidates cached lists for changed documents. A URI without "(" is used as is, one whose "("
   * part starts with "(unified)" is cut at the "(", and any other is skipped.
   */
  public void OnDocChange (String[] docUris) {
    int i = 0;
    try {
      if (docUris.length > 0) {
        /*
         * Only plain or "(unified)" URIs are invalidated; other
         * versions are skipped.
         */
        for (i=0; i<docUris.length; i++) {
          // Example: "/x/users.xml(unified)" becomes "/x/users.xml", while "/x/users.xml(other)"
          // is skipped.
          int pos = docUris[i].indexOf('(');
          String unifiedURI;
          if (pos == -1)
            unifiedURI = docUris[i];
          else {
            if (!docUris[i].substring(pos).startsWith("(unified)"))
              continue;
            unifiedURI = docUris[i].substring(0, pos);
          }
          logger.log(Level.FINER, "189", unifiedURI);
          // A null work resource is enough because key comparison uses only the URI.
          BizStoreURIplusWRes key = new BizStoreURIplusWRes(unifiedURI, null);
          invalidateKey(key);
        }
      }
      else {
        // An empty array is handed to invalidateKeys as is.
        invalidateKeys(docUris);
      }
    } catch (Throwable th) {
      // Failures are only logged, with the URI being handled when the error occurred, so a
      // notification never throws back to its sender.
      logger.severe(XcelleratorException.getCallStack(th));
      logger.severe("BizStore-URI's:\n" + docUris[i]);
    }
  }
}
