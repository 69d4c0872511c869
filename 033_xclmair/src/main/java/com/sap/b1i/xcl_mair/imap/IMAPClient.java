/*
 * Adapts an IMAP connection to the MailRetriever interface. afterCreate stores the connection
 * parameters and opens an IMAPCommand, and login reconnects and authenticates when needed. perform
 * and submit then pick their action from the request's runtime type. Listing runs a search,
 * fetches the header for each returned message number, keeps the ones the FilterManager accepts
 * and joins them as mailEntry XML, while retrieval passes the fetched mails to IMAPOutboundPacker.
 */
package com.sap.b1i.xcl_mair.imap;

import com.sap.b1i.xcl_mair.common.ComRequest;
import com.sap.b1i.xcl_mair.common.ConnectParams;
import com.sap.b1i.xcl_mair.common.DeleRequest;
import com.sap.b1i.xcl_mair.common.FilterManager;
import com.sap.b1i.xcl_mair.common.ListRequest;
import com.sap.b1i.xcl_mair.common.MailRetriever;
import com.sap.b1i.xcl_mair.common.MairAdapterException;
import com.sap.b1i.xcl_mair.common.RetrRequest;
import com.sap.b1i.xcl_mair.common.Utils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.TreeMap;

public class IMAPClient implements MailRetriever {

	/**
	 * Stays null until afterCreate creates it, and every other method dereferences it, so
	 * afterCreate must run before ping, login or any request.
	 */
	private IMAPCommand cmd = null;
	private ConnectParams cons;

	public IMAPClient() {
	}

	public boolean ping() throws MairAdapterException {
		return cmd.noop();
	}

	public void afterCreate(ConnectParams conParams) throws MairAdapterException {
		cons = conParams;
		cmd = new IMAPCommand();
		cmd.open(cons.getHost(), cons.getPort(), cons.getUseSSL());
	}

	public void mustDestroy() throws MairAdapterException {
		// Only a connected session is logged out and closed, so calling this on a connection that
		// is not open does nothing.
		if (cmd.isConnected()) {
			cmd.logout();
			cmd.close();
		}
	}

	public void login() throws MairAdapterException {
		// If the connection is not open, it is reopened with the parameters saved in afterCreate
		// before logging in.
		if (!cmd.isConnected()) {
			cmd.open(cons.getHost(), cons.getPort(), cons.getUseSSL());
		}
		if (!cmd.isLogin()) {
			boolean loggedIn = cmd.login(cons.getUser(), cons.getPassword());
			if (!loggedIn) {
				// A rejected login is reported as an exception with code 1 rather than as a return
				// value.
				throw new MairAdapterException(1);
			}
		}
	}

	public String perform(ComRequest r) throws Exception  {
		if (r instanceof ListRequest) {
			return getList(((ListRequest) r).getFm());
		} else if (r instanceof RetrRequest) {
			return getMails((RetrRequest) r);
		} else if (r instanceof DeleRequest) {
			// A delete request produces no output here, because the deletion itself is carried out
			// through submit.
			return "";
		} else {
			throw new MairAdapterException(0,
					"Wrong Request:" + r);
		}
	}

	public void submit(ComRequest r) throws MairAdapterException, UnsupportedEncodingException {
		if (r instanceof RetrRequest) {
			// A submitted retrieve request deletes the mails it covers, using the same command as
			// an explicit delete.
			cmd.delMail((RetrRequest) r);
		} else if (r instanceof DeleRequest) {
			cmd.delMail((DeleRequest) r);
		} else {
			throw new MairAdapterException(0,
					"Can not submit Request:" + r);
		}
	}

	public String getList(FilterManager fm) throws MairAdapterException, UnsupportedEncodingException {
		List mailList = this.cmd.searchAll();
		String listXml = "";
		int numOfListedMails = 0;
		for (int i = 0; i < mailList.size(); i++) {
			TreeMap pairs = null;
			try {
				String msgNum = (String) mailList.get(i);
				// Attachment and content details are requested only when the filter manager has
				// filters that need them.
				pairs = cmd.getMailHeader(msgNum, fm.hasAttachFilter(), fm
						.hasContentFilter());
			} catch (Throwable e) {
				// Errors and adapter exceptions propagate, but any other failure leaves pairs
				// null, so only that one mail is dropped from the list.
				if (e instanceof Error) {
					throw (Error) e;
				}
				if (e instanceof MairAdapterException) {
					throw (MairAdapterException) e;
				}
				// a mail whose header cannot be decoded is skipped
			}
			if (pairs != null) {
				if (fm.filter(pairs) == true) {
					// A matching mail of 2048 bytes becomes <mailEntry msg-size="2048"> followed
					// by its mandatory properties and </mailEntry>. Entries are joined with no
					// enclosing root, and the result is an empty string if nothing matches.
					listXml = listXml + "<mailEntry msg-size=\"";
					listXml = listXml
							+ pairs.get(IMAPConstants.MailSize) + "\">";
					listXml = listXml
							+ Utils.getMandatoryProperties(pairs)
							+ "</mailEntry>";
					numOfListedMails++;
				}
			}
		}
		return listXml;
	}

	public String getMails(RetrRequest r) throws Exception {
		IMAPOutboundPacker p = new IMAPOutboundPacker();
		return p.pack(this.cmd.getMails(r), r.isCheckXMLAttachment());
	}

}
