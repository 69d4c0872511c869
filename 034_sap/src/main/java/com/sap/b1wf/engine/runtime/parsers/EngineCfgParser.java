/*
 * Reads the engine's XML configuration file into a WFEngineConfig: database connection attributes
 * from the root WorkflowManagerConfig element, an optional DIISetting address and port, one
 * CompanyInfo per CompanyDBConfig entry, and optional flags under AdditionalSettings. An
 * environment variable named B1CommonDB, matched without regard to case, overrides the
 * CommonDBName attribute. A missing file or a failed XPath evaluation is printed and yields null
 * or a partly filled config, while number and enum parse failures propagate to the caller.
 */
package com.sap.b1wf.engine.runtime.parsers;

import com.sap.b1wf.engine.WFBasicConfig;
import com.sap.b1wf.engine.WFEngineConfig;
import com.sap.b1wf.engine.enumeration.DatabaseTypeEnum;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.runtime.parsers.util.XmlDomParser;
import com.sap.b1wf.engine.util.JniUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class EngineCfgParser extends FileParser<WFEngineConfig> {

    public EngineCfgParser(String addr) {
        super(addr);
    }

    /**
     * Returns null when the file cannot be opened, because config is only created after the
     * document loads; if an XPath evaluation fails later, the config filled so far is returned.
     */
    public WFEngineConfig parse() {
        WFEngineConfig config = null;
        try {
            File file = new File(getFileAddr());
            FileInputStream fis = new FileInputStream(file);

            Document doc = XmlDomParser.openXmlInputStream(fis);
            XPathExpression xpathExpr = XmlDomParser.createXPath("/WorkflowManagerConfig");

            config = new WFEngineConfig();

            Element element = (Element) xpathExpr.evaluate(doc, XPathConstants.NODE);
            // DOM getAttribute returns an empty string, not null, for an absent attribute, so
            // missing settings arrive here as empty strings.
            String  svrType             = element.getAttribute("DBType");
            String  svrName             = element.getAttribute("DBServerPath");
            String  dbUsr               = element.getAttribute("DBUser");
            String  dbPassword          = element.getAttribute("DBPassword");
            String  commonDbName        = element.getAttribute("CommonDBName");
            String  licenseSvr          = element.getAttribute("LicenseServer");
            String  sldServer           = element.getAttribute("SLDServer");
            String  condInterval        = element.getAttribute("CondEventStartInterval");

            // The first environment variable whose name equals B1CommonDB ignoring case wins; with
            // several case variants, the choice follows the map's iteration order.
            for (String envName : System.getenv().keySet())
            {
                if (envName.equalsIgnoreCase("B1CommonDB"))
                {
                    commonDbName = System.getenv(envName);
                    break;
                }
            }

            // valueOf needs the exact constant name and throws IllegalArgumentException for any
            // other DBType, including an empty one.
            DatabaseTypeEnum dbType = DatabaseTypeEnum.valueOf(svrType);
            config.setDbType(dbType);
            config.setDbServer(svrName);
            config.setDbUser(dbUsr);
            config.setDbPassword(dbPassword);
            config.setCommonDbName(commonDbName);
            config.setLicenseServer(licenseSvr);
            if (sldServer != null) {
                config.setSldServer(sldServer);
            } else {
                config.setSldServer("");
            }
            // Long.parseLong throws NumberFormatException for an empty or non-numeric
            // CondEventStartInterval; neither catch clause handles it, so it leaves parse.
            config.setCondEventInterval(Long.parseLong(condInterval));

            // getElementsByTagName searches all descendants, not only direct children, and the
            // first DIISetting in document order is used; its Port must be numeric.
            if (null != element.getElementsByTagName("DIISetting") && 0 < element.getElementsByTagName("DIISetting").getLength())
            {
                Element diWebKitSettingElement = (Element) element.getElementsByTagName("DIISetting").item(0);
                config.setDiWebkitServer(diWebKitSettingElement.getAttribute("Address"));
                config.setDiWebKitServerPort(Long.parseLong(diWebKitSettingElement.getAttribute("Port")));
            }
            xpathExpr = XmlDomParser.createXPath("/WorkflowManagerConfig/CompanyDBs/CompanyDBConfig");
            NodeList result = (NodeList) xpathExpr.evaluate(doc, XPathConstants.NODESET);
            for (int i = 0; i < result.getLength(); i++)
            {
                Element companyNode = (Element) result.item(i);
                String companyDb = companyNode.getAttribute("DBName");
                String userName = companyNode.getAttribute("UserName");
                String password = companyNode.getAttribute("Password");
                String encryptionAlgo = companyNode.getAttribute("PasswordEncryptionAlgo");
                // An empty UserName falls back to Workflow.
                if (null == userName || userName.isEmpty())
                {
                    userName = "Workflow";
                }

                // The password goes through JniUtils.decryptString unless PasswordEncryptionAlgo
                // is exactly 0, and an absent attribute reads as empty and so is decrypted.
                // Example: algo 0 keeps the stored password and records algorithm 0, while an
                // empty algo decrypts it and leaves the algorithm unset.
                if (null == encryptionAlgo || !encryptionAlgo.equals("0"))
                {
                    password = JniUtils.decryptString(password);
                }
                WFBasicConfig.CompanyInfo company = new WFBasicConfig.CompanyInfo();
                company.setCompanyDbName(companyDb);
                company.setUserName(userName);
                company.setPassword(password);
                if (null != encryptionAlgo && !encryptionAlgo.isEmpty())
                {
                    company.setEncryptionAlgo(Long.parseLong(encryptionAlgo));
                }


                config.getCompanyInfos().add(company);
                // Only the database name and user name are logged, never the password.
                LogHelper.getInstance().logInfo(EngineCfgParser.class, "parse", "Found Company Db Setting from config, dbname = %s, username = %s", companyDb, userName);
            }

            // Each flag is set only when its element exists with non-empty text;
            // Boolean.parseBoolean gives true only for true in any letter case, so other text sets
            // false, and an absent element leaves the config's own value.
            if (null != element.getElementsByTagName("AdditionalSettings") && 0 < element.getElementsByTagName("AdditionalSettings").getLength())
            {
                Element additionalSettings = (Element)element.getElementsByTagName("AdditionalSettings").item(0);

                NodeList useDbTrans = additionalSettings.getElementsByTagName("UseDBTransaction");
                if (null != useDbTrans && 0 < useDbTrans.getLength())
                {
                    String v = useDbTrans.item(0).getTextContent();
                    if (null != v && !v.isEmpty())
                    {
                        config.setUseDbTransaction(Boolean.parseBoolean(v));
                    }
                }

                NodeList enableHeartBeat = additionalSettings.getElementsByTagName("EnableHeartBeat");
                if (null != enableHeartBeat && 0 < enableHeartBeat.getLength())
                {
                    String v = enableHeartBeat.item(0).getTextContent();
                    if (null != v && !v.isEmpty())
                    {
                        config.setEnableHeartBeat(Boolean.parseBoolean(v));
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Both addError overrides discard their input, so this parser records no Problem entries.
     */
    @Override
    public void addError(Exception error) {
    }

    @Override
    public void addError(String message, com.sap.b1wf.engine.runtime.parsers.util.Element element) {
    }
}
