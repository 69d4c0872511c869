/*
 * Represents the address of an IPO step,
 * "ipostep:/instID/dataset/group/app/step[/more]#position(port)", parsed from a URI or built from
 * parts. parseUri or storeUri fills the fields once, from a constructor, keeping segments
 * percent-encoded as given. Getters decode them, and mkUri rebuilds the string forms that other
 * classes use as keys. compareTo, isIPOClassOf and covers let an instance of "*" stand for every
 * instance of a step. main_ is a console tool for trying parsing, resolution and covers.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.CmdPrompt;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.StringTokenizer;

public class IPOStepURI implements Comparable
{
  /**
   * An instance of "*" marks a class reference (see hasInstance).
   */
  private String instID            = ""; // identifier of instance
  private String dataset           = "";
  private String group             = "";
  private String b1iApp            = ""; // b1i-application name / but encoded ("+" -> "%2B")
  private String ipoStep           = ""; // encoded ("&" -> "%26")
  private String pathSuffix        = ""; // remaining path segments after the ipostep
  private String position          = null; // Ip, Op, Xs, P
  /**
   * Set only when position is "Xs".
   */
  private String portID            = null; // only used with position Xs
  /**
   * Fields are only assigned during construction, so once computed this value stays valid.
   */
  private String cachedURI         = null; // precalculated string-representation
  
  /**
   * Not part of any string form; only compareTo's ordering reads it here.
   */
  private String cursorInstanceIdentifier = null; // internal only

  /**
   * Resolves rURI against bURI by java.net.URI rules: "step2" against "ipostep:/i1/d/g/app/step1"
   * gives "ipostep:/i1/d/g/app/step2". Any failure, runtime exceptions included, becomes an
   * XcelleratorException.
   */
  public IPOStepURI(String rURI, String bURI)
    throws XcelleratorException
  {
    try
    {
      URI                  bURI_ = new URI(bURI);
      URI                  nURI_ = bURI_.resolve(rURI);

      parseUri(nURI_);

      return;
    }

    catch (URISyntaxException ex)
    {
      throw(new XcelleratorException(ex));
    }
    catch (Throwable th)
    {
      throw(new XcelleratorException(th));
    }
  }

  public IPOStepURI(String sURI)
    throws XcelleratorException
  {
    try
    {
      parseUri(new URI(sURI));

      return;
    }
    catch (URISyntaxException ex)
    {
      throw(new XcelleratorException(ex));
    }
  }

  public IPOStepURI(URI uURI)
    throws XcelleratorException
  {
    parseUri(uURI);

    return;
  }
  
  /**
   * All segments stay empty, so every string form comes out as "" and hasInstance is true.
   */
  public IPOStepURI()
  {
  }

  public IPOStepURI(String instID, String dataset, String group, String b1iApp, String ipoStep)
    throws XcelleratorException
  {
    this(instID, dataset, group, b1iApp, ipoStep, (String)null, (String)null);
  }

  public IPOStepURI(String instID, String dataset, String group, String b1iApp, String ipoStep, String position, String portID)
    throws XcelleratorException
  {
    storeUri(instID, dataset, group, b1iApp, ipoStep, null, position, portID);
  }

  public IPOStepURI(String instID, String dataset, String group, String b1iApp, String ipoStep, String pathSuffix, String position, String portID)
    throws XcelleratorException
  {
    storeUri(instID, dataset, group, b1iApp, ipoStep, pathSuffix, position, portID);
  }

  void setCursorInstanceIdentifier(String identifier)
  {
    cursorInstanceIdentifier = identifier;

    return;
  }

  String getCursorInstanceIdentifier()
  {
    return(cursorInstanceIdentifier);
  }

  /**
   * Returns "" when any of the first four parts is null or empty. With ipoStep null it stops after
   * the application, e.g. "/i1/d/g/app"; shfmt true leaves out the "ipostep:" scheme.
   */
  public static String mkUri(String instID, String dataset, String group, String b1iApp, String ipoStep, String pathSuffix, String position, String portID, boolean shfmt)
    throws XcelleratorException
  {
    if ((instID == null) || (dataset == null) || (group == null) || (b1iApp == null))
    {
      return("");
    }

    if ((instID.length() == 0) || (dataset.length() == 0) || (group.length() == 0) || (b1iApp.length() == 0))
    {
      return("");
    }

    StringBuffer ret = new StringBuffer(200);

    if (shfmt == false)
    {
      ret.append("ipostep:");
    }

    ret.append("/");
    ret.append(instID);

    ret.append("/");
    ret.append(dataset);

    ret.append("/");
    ret.append(group);

    ret.append("/");
    ret.append(b1iApp);

    if (ipoStep == null)
    {
      return(ret.toString());
    }

    ret.append("/");
    ret.append(ipoStep);

    // Appended as given, so callers pass "" when no suffix is wanted, as getCanonicalURI does.
    ret.append(pathSuffix);

    if (position != null)
    {
      if (chkPosition(position) == false)
      {
        throw(new XcelleratorException(11, position));
      }

      ret.append("#");
      ret.append(position);

      // Only "Xs" carries a port, e.g. "#Xs(p1)"; for other positions portID is ignored.
      if (position.equals("Xs"))
      {
        if (portID == null)
        {
          throw(new XcelleratorException(12));
        }

        ret.append("(");
        ret.append(portID);
        ret.append(")");
      }
    }

    return(ret.toString());
  }

  private static boolean chkPosition(String position)
  {
    if (    position.equals("Ip") == false
         && position.equals("Op") == false
         && position.equals("Xs") == false
         && position.equals("P")  == false
       )
    {
      return(false);
    }

    return(true);
  }

  /**
   * Splits the raw path on "/", and StringTokenizer skips empty tokens, so "//" adds no segment.
   * Five segments are required, otherwise errors 10, 15, 16, 17 or 18 follow. Any further segments
   * go to pathSuffix with leading slashes. For example, "ipostep:/i1/d/g/app/step/x/y#Xs(p1)"
   * gives ipoStep "step", pathSuffix "/x/y", position "Xs" and port "p1".
   */
  private void parseUri(URI uURI)
    throws XcelleratorException
  {
    String                scheme = uURI.getScheme();
    
    // A missing scheme is accepted, so the short form "/i1/d/g/app/step" parses as well.
    if (    (scheme != null)
         && (scheme.equals("ipostep") == false)
       )
    {
      throw(new XcelleratorException(13, uURI.toString()));
    }

    String         path   = uURI.getRawPath();

    if (path.startsWith("/") == false)
    {
      throw(new XcelleratorException(20, uURI.toString()));
    }

    StringTokenizer tok    = new StringTokenizer(path, "/");

    if (tok.hasMoreElements() == false)
    {
      throw(new XcelleratorException(10, uURI.toString()));
    }

    instID = tok.nextToken();

    if (tok.hasMoreElements() == false)
    {
      throw(new XcelleratorException(15, uURI.toString()));
    }

    dataset = tok.nextToken();

    if (tok.hasMoreElements() == false)
    {
      throw(new XcelleratorException(16, uURI.toString()));
    }

    group = tok.nextToken();

    if (tok.hasMoreElements() == false)
    {
      throw(new XcelleratorException(17, uURI.toString()));
    }
    
    b1iApp = tok.nextToken();

    if (tok.hasMoreElements() == false)
    {
      throw(new XcelleratorException(18, uURI.toString()));
    }

    ipoStep = tok.nextToken();

    StringBuffer suffix = new StringBuffer("");

    while (tok.hasMoreElements() == true)
    {
      suffix.append("/");
      suffix.append(tok.nextToken());
    }

    pathSuffix = suffix.toString();

    String fragment = uURI.getRawFragment();

    if (fragment != null)
    {
      // Splitting at "(" and ")" turns "Xs(p1)" into "Xs" and "p1"; an empty fragment from a
      // trailing "#" yields no token and error 14.
      StringTokenizer rest = new StringTokenizer(fragment, "()");

      if (rest.hasMoreElements() == false)
      {
        throw(new XcelleratorException(14, uURI.toString()));
      }

      position = rest.nextToken();

      if (chkPosition(position) == false)
      {
        throw(new XcelleratorException(11, position));
      }

      if (position.equals("Xs") == true)
      {
        if (rest.hasMoreElements() == false)
        {
          throw(new XcelleratorException(12));
        }

        portID = rest.nextToken();
      }
    }

    return;
  }

  /**
   * If any of the five required parts is null or empty, it returns without storing anything and
   * without an error, leaving every segment empty. A position is checked the same way as in
   * parseUri.
   */
  private void storeUri(String instID, String dataset, String group, String b1iApp, String ipoStep, String pathSuffix, String position, String portID)
    throws XcelleratorException
  {
    if ((instID == null) || (dataset == null) || (group == null) || (b1iApp == null) || (ipoStep == null))
    {
      return;
    }

    if ((instID.length() == 0) || (dataset.length() == 0) || (group.length() == 0) || (b1iApp.length() == 0) || (ipoStep.length() == 0))
    {
      return;
    }

    this.instID = instID;
    this.dataset = dataset;
    this.group = group;
    this.b1iApp = b1iApp;
    this.ipoStep = ipoStep;

    if (pathSuffix != null)
    {
      this.pathSuffix = pathSuffix;
    }

    if (position != null)
    {
      if (chkPosition(position) == false)
      {
        throw(new XcelleratorException(11, position));
      }

      this.position = position;

      if (position.equals("Xs"))
      {
        if (portID == null)
        {
          throw(new XcelleratorException(12));
        }

        this.portID = portID;
      }
    }

    return;
  }

  /**
   * Percent-decodes as UTF-8, so "%2B" becomes "+" and "%26" becomes "&"; URLDecoder also turns a
   * plain "+" into a space.
   */
  private String decode(String data)
  {
    try 
    {
      return(URLDecoder.decode(data, "UTF-8"));
    }
    catch (UnsupportedEncodingException ex)
    {
      // Should never happen, as UTF-8 is a standard character-encoding
    }

    return("");
  }

  /**
   * This variant always leaves out the path suffix.
   */
  public String getCanonicalURI(boolean shfmt, boolean positionInfo)
  {
    return(this.getCanonicalURI(shfmt, false, positionInfo));
  }

  /**
   * For "ipostep:/i1/d/g/app/step/x#Ip", the arguments (true, false, false) give
   * "/i1/d/g/app/step", while (false, true, true) give "ipostep:/i1/d/g/app/step/x#Ip".
   */
  public String getCanonicalURI(boolean shfmt, boolean pathSuffix, boolean positionInfo)
  {
    try
    {
      return(IPOStepURI.mkUri(instID, dataset, group, b1iApp, ipoStep, pathSuffix ? this.pathSuffix : "", positionInfo ? position : null, positionInfo ? portID : null, shfmt));
    }
    catch (XcelleratorException ex)
    {
      // cannot happen
    }

    return("");
  }

  /**
   * Short form up to the application, e.g. "/i1/d/g/app"; DplAppPropsCache uses it as its key.
   */
  public String getDeployedAppURI()
  {
    try
    {
      return(IPOStepURI.mkUri(instID, dataset, group, b1iApp, null, null, null, null, true));
    }
    catch (XcelleratorException ex)
    {
      // cannot happen
    }

    return("");
  }

  /**
   * Full form with scheme, position and port but without the path suffix, computed on the first
   * call and reused.
   */
  public synchronized String toString()
  {
    if (cachedURI == null)
    {
      cachedURI = getCanonicalURI(false, true);
    }

    return(cachedURI);
  }

  public String getInstID()
  {
    return(decode(instID));
  }

  public String getDataset()
  {
    return(decode(dataset));
  }

  public String getGroup()
  {
    return(decode(group));
  }

  public String getB1iApp()
  {
    return(decode(b1iApp));
  }

  /**
   * Leaves out instance and step and decodes the rest, e.g. "bizstore:/d/g/app".
   */
  public String getUnifiedAppBSU(boolean shfmt)
  {
    StringBuffer map = new StringBuffer();

    if (shfmt == false)
    {
      map.append("bizstore:");
    }

    map.append("/");
    map.append(decode(dataset));

    map.append("/");
    map.append(decode(group));

    map.append("/");
    map.append(decode(b1iApp));

    return(map.toString());
  }

  public String getIpoStep()
  {
    return(decode(ipoStep));
  }
  
  /**
   * Returned raw, unlike the decoded segment getters.
   */
  public String getPathSuffix()
  {
    return(pathSuffix);
  }

  public String getPosition()
  {
    return(position);
  }

  public String getPortID()
  {
    if (portID == null)
    {
      return(null);
    }

    return(decode(portID));
  }

  /**
   * Gives "Xs(p1)" with the port decoded, only the position (such as "Ip") when there is no port,
   * and null when there is no position.
   */
  public String getRawPortID()
  {
    if (position == null)
    {
      return(null);
    }
    else if (portID == null)
    {
      return(position);
    }

    StringBuffer ret = new StringBuffer();

    ret.append(position);
    ret.append("(");
    ret.append(decode(portID));
    ret.append(")");

    return(ret.toString());
  }

  public boolean isIp()
  {
    return(isXX("Ip"));
  }

  public boolean isOp()
  {
    return(isXX("Op"));
  }

  public boolean isXs()
  {
    return(isXX("Xs"));
  }

  public boolean isP()
  {
    return(isXX("P"));
  }

  private boolean isXX(String what)
  {
    if (position == null)
    {
      return(false);
    }

    if (position.equals(what) == false)
    {
      return(false);
    }

    return(true);
  }

  /**
   * An empty instance, as after the no-argument constructor, counts as having one.
   */
  public boolean hasInstance()
  {
    return(instID.equals("*") == false);
  }

  /**
   * Orders by toString, so URIs that differ only in path suffix compare equal. On a tie, a null
   * cursor identifier sorts before a set one. Arguments of other types fail the cast.
   */
  public int compareTo(Object other)
  {
    IPOStepURI oUri = (IPOStepURI)other;

    String tURIStr = this.toString();
    String oURIStr = oUri.toString();

    int ret = tURIStr.compareTo(oURIStr);

    if (ret != 0)
    {
      return(ret);
    }

    if (    cursorInstanceIdentifier == null
         && oUri.cursorInstanceIdentifier == null
       )
    {
      return(0);
    }
    else if (    cursorInstanceIdentifier != null
              && oUri.cursorInstanceIdentifier == null
            )
    {
      return(1);
    }
    else if (    cursorInstanceIdentifier == null
              && oUri.cursorInstanceIdentifier != null
            )
    {
      return(-1);
    }

    return(cursorInstanceIdentifier.compareTo(oUri.cursorInstanceIdentifier));
  }

  /**
   * Segments are compared raw and the other URI's instance is not checked. Position matters only
   * when this URI has one and considerPosition is true. The port is compared only when this URI
   * has one.
   */
  public boolean isIPOClassOf(IPOStepURI other, boolean considerPosition)
  {
    // cannot be a class-reference, as instance set
    if (hasInstance() == true)
    {
      return(false);
    }

    if (dataset.equals(other.dataset) == false)
    {
      return(false);
    }

    if (group.equals(other.group) == false)
    {
      return(false);
    }

    if (b1iApp.equals(other.b1iApp) == false)
    {
      return(false);
    }

    if (ipoStep.equals(other.ipoStep) == false)
    {
      return(false);
    }

    if ((position != null) && (considerPosition == true))
    {
      if (other.position == null)
      {
        return(false);
      }
      else
      {
        if (position.equals(other.position) == false)
        {
          return(false);
        }

        if ((portID != null) && (portID.equals(other.portID) == false))
        {
          return(false);
        }
      }
    }

    return(true);
  }
  
  public boolean covers(IPOStepURI other)
  {
    if (compareTo(other) == 0)
    {
      return(true);
    }
    
    if (this.getPosition() == null)
    {
      String tURI = getCanonicalURI(true, false);
      String oURI = other.getCanonicalURI(true, false);

      if (tURI.equals(oURI) == true)
      {
        return(true);
      }
    }

    if (isIPOClassOf(other, true) == true)
    {
      return(true);
    }
    
    if (this.getPosition() == null)
    {
      if (isIPOClassOf(other, false) == true)
      {
        return(true);
      }
    }

    return(false);
  }

  private static void help()
  {
    System.out.println("IPOStepURI, available commands:");
    System.out.println("base <uri>   - sets the base-URI");
    System.out.println("uri <uri>    - ev. resolves the given URI against the base-URI & displays it");
    System.out.println("covers <uri> - tests if base-URI covers the given URI");
    System.out.println("exit         - exit the utility");
    System.out.println("help         - prints this screen");

    return;
  }

  /**
   * Reads commands in a loop until CmdPrompt.prompt() returns false. base, uri and covers print
   * either the result or the exception text.
   */
  public static void main_(String[] args)
  {
    CmdPrompt prm = new CmdPrompt("|", "exit");

    help();

    String base = "";

    while (prm.prompt())
    {
      String cmd = prm.getNextArg();

      if (cmd == null)
      {
        continue;
      }

      if (cmd.equals("help") == true)
      {
        help();
      }
      else if (cmd.equals("base") == true)
      {
        // An empty argument clears the base and resets the prompt to "|".
        base = prm.getCmdLine(true);

        if (base.length() == 0)
        {
          base = "";
          prm.setPrompt("|");
          continue;
        }

        try
        {
          // only validates the base-URI
          new IPOStepURI(base);
        }
        catch (XcelleratorException ex)
        {
          System.out.println(ex.toString());
          base = "";
          continue;
        }

        prm.setPrompt(base + "|");
      }
      else if (cmd.equals("uri") == true)
      {
        String tmpS = prm.getCmdLine(true);

        try
        {
          IPOStepURI tmp = new IPOStepURI(tmpS, base);
          System.out.println(tmp.toString());
        }
        catch (XcelleratorException ex)
        {
          System.out.println(ex.toString());
        }
      }
      else if (cmd.equals("covers") == true)
      {
        String tmpS = prm.getCmdLine(true);

        try
        {
          // Neither URI is resolved here, so the argument must be a complete step URI by itself.
          IPOStepURI bas = new IPOStepURI(base);
          IPOStepURI tmp = new IPOStepURI(tmpS);

          if (bas.covers(tmp))
          {
            System.out.println("Yeah!");
          }
          else
          {
            System.out.println("No!");
          }
        }
        catch (XcelleratorException ex)
        {
          System.out.println(ex.toString());
        }
      }
    }
  }
}
