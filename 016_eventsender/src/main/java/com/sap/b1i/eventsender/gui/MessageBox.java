/*
 * Wraps JOptionPane in static helpers for modal error, info and warning notices, a yes/no
 * confirmation and a quit prompt, each titled from the same properties bundle. The notices offer
 * one "Ok" button and return nothing. confirm maps the user's answer to this class's Yes or No
 * codes, and confirmQuit ends the process when the user answers yes.
 */
package com.sap.b1i.eventsender.gui;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class MessageBox {
    /**
     * These are result codes; of them, only Yes and No are returned by the methods shown.
     */
    public static final int    OK      = 1;
    public static final int    Cancel  = 2;
    public static final int    Yes     = 3;
    public static final int    No      = 4;
    public static final int    Ignore  = 5;

    public static void error(Component parentComponent, Object message) {
    	// Because an options array is passed, the dialog shows only the single "Ok" button rather
    	// than yes and no, and the chosen index is discarded.
    	JOptionPane.showOptionDialog(parentComponent,
    								message,
    								ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.title"),
    								JOptionPane.YES_NO_OPTION, 
    								JOptionPane.ERROR_MESSAGE,
    								null,
    								new String[]{"Ok"},
    								null);	
    }

    public static void info(Component parentComponent, Object message) {
    	JOptionPane.showOptionDialog(parentComponent,
								message,
								ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("messageinfo.title"),
								JOptionPane.YES_NO_OPTION, 
								JOptionPane.INFORMATION_MESSAGE,
								null,
								new String[]{"Ok"},
								null);
    }

    public static void warning(Component parentComponent, Object message) {

    	JOptionPane.showOptionDialog(parentComponent,
								message,
								ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("warninginfo.title"),
								JOptionPane.YES_NO_OPTION, 
								JOptionPane.WARNING_MESSAGE,
								null,
								new String[]{"Ok"},
								null);
    }

    public static void confirmQuit(Component parentComponent, Object message) {
    	// Only an explicit Yes exits with status 0; answering No or closing the dialog returns to
    	// the caller.
    	if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
                                                                    parentComponent,
                                                                    message,
                                                                    ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("messageinfo.title"),
                                                                    JOptionPane.YES_NO_OPTION,
                                                                    JOptionPane.INFORMATION_MESSAGE,
                                                                    null)) {
    		System.exit(0);
    	}
    }
    
	public static int confirm(Component parentComponent, Object message) {
		// Any answer other than YES_OPTION, including closing the dialog, is reported as No.
		if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
				parentComponent,
				message,
				ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("messageinfo.title"),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.INFORMATION_MESSAGE,
				null))
			return Yes;
		else
			return No;
	}

	public static void confirmQuit(Component parentComponent) {
    	// Shows the same prompt as the two-argument form, with the quit question read from the
    	// bundle key messageinfo.confirmquittext.
    	confirmQuit(parentComponent, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("messageinfo.confirmquittext"));
    }	

    public static void main(String[] argc) {
			
    }
	
    public class DialogResultType {
        public static final int None = 0;
    }

}
