/*
 * Answers the engine's question of which deployed FTP inbound steps have files waiting.
 * availableInput walks every deployed IPO step, keeps those whose configuration names the "FTPI"
 * adapter, logs on with that step's own server settings and asks FtpFilePattern whether any file
 * matches the step's filePattern. Configurations with a match are collected until maxCount is
 * reached.
 */
package com.sap.b1i.xcl_ftp;

import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.AppDeployment;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.InputChecker;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.Vector;

class FtpFileChecker implements InputChecker
{
	
	private String basePath;
	
	FtpFileChecker(AdapterProperties globalSettings)
	{
		// The base path comes from the global settings and is shared by every step checked, not
		// read from each step's configuration.
		this.basePath = globalSettings.getProperty("basePath", "");
	}

	public AdapterProperties[] availableInput(int maxCount) throws XcelleratorException
	{
		Vector matchingCfgs = new Vector();
		String[] ipoSteps = AppDeployment.enumIPOSteps();

		for (int i=0;i<ipoSteps.length;i++)
		{
			String curr = ipoSteps[i]+"#Ip";

			IPOStepURI uri = new IPOStepURI(curr);
			AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri(uri);
			if (cfg.getAdapter().equals("FTPI"))
			{
				String filePattern = cfg.getProperty("filePattern");
				String ftpServer = cfg.getProperty("ftpServer" , "" );
		        String ftpPort = cfg.getProperty("ftpPort" , "21" ).trim();
		        String userName = cfg.getProperty("userName" , "" );
		        String password = cfg.getProperty("password" , "" );
				FtpClientImpl fc = new FtpClientImpl();
				// the client reads its connection settings from the properties
				fc.setPrps(cfg);
				// A logon failure throws out of the loop, so the steps that follow are not
				// checked.
				fc.afterCreate(new LogonInfo(ftpServer ,Integer.valueOf( ftpPort )  ,  userName , password ) , basePath );

				boolean found;
				try
				{
					FtpFilePattern fip = new FtpFilePattern(fc,filePattern, this.basePath);

					found = fip.existMatchingFiles();
				}
				finally
				{
					// The finally block disconnects even when the pattern check throws.
					fc.disconnect(); // each check logs on anew
				}
				if (found)
				{
					matchingCfgs.add(cfg);
					// With maxCount 2 the loop stops at the second match; a maxCount of 0 or less
					// still returns the first match, because the size check runs only after an
					// add.
					if (matchingCfgs.size()>=maxCount)
					break;
				}
			}
		}

		// The empty typed array lets toArray return an AdapterProperties[] of the right length, or
		// an empty array when nothing matched.
		AdapterProperties[] ret = new AdapterProperties[0];
		ret = (AdapterProperties[])matchingCfgs.toArray(ret);

		return ret;
	}


}
