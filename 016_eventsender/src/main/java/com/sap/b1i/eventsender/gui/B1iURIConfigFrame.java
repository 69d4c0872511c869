/*
 * Shows a modal dialog in which a user views, edits and tests the B1i URI of one company database,
 * and the form it shows depends on the solution type. The constructor looks up the solution type
 * and the stored company database settings. Then initComponents builds one of three layouts, and
 * init fills the input from the stored settings, so these two must run in that order. In the free
 * style the whole URI is typed, in the fixed style it is shown read-only, and in the dynamic style
 * only a system id is typed between two fixed parts. OK writes the assembled URI through
 * updateProperties, Test connection sends the URI now on screen to HttpClient, and Cancel just
 * closes.
 */
package com.sap.b1i.eventsender.gui;

import com.sap.b1i.eventsender.MetadataHelper;
import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.http.HttpClient;
import com.sap.b1i.eventsender.http.HttpClientException;
import com.sap.b1i.eventsender.model.CompanyDb;
import com.sap.b1i.eventsender.model.SolutionType;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class B1iURIConfigFrame extends JDialog {
    private String companyDbName = null;
    private JButton btnConfig = null;
    private JButton btnCancel;
    private JButton btnOk;
    private JButton btnTestCon;
    private JLabel lblCompanyDbCaption;
    private JLabel jLabel5;
    private JLabel lblDBName;
    private JLabel lblHeader;
    private JLabel lbB1iURI;
    private JLabel lbURIFixPartB;
    private JLabel lbURIFixPartA;
    /**
     * Read-only area used only by the fixed layout; it stays null in the other two styles.
     */
    private JTextArea tfB1iURISI2007;
    private JPanel panelB1iConfig;
    /**
     * Input for the whole URI in the free layout. It is null in the other styles, so init and
     * completeURI read it only when the solution type is free.
     */
    private JTextField tfB1iURI;
    /**
     * System id input of the dynamic layout, the middle piece of the URI; it is null in the other
     * styles.
     */
    private JTextField tfSysID;
    private String B1iURI;
    private String stKey; // solutiontype key
    /**
     * Settings for this company database as loaded in the constructor; init reads its stored URI
     * or dynamic part to prefill the form.
     */
    private CompanyDb db;
    private CompanyDbChooseFrame paraFrame;
    
    /**
     * Decides which layout is built and how completeURI assembles the URI. Every handler asks it
     * for the style rather than checking which widgets exist.
     */
    private SolutionType st;

    /**
     * Opens modal over parent, because the second super argument is true, so the caller's window
     * is blocked until this dialog is disposed.
     */
    public B1iURIConfigFrame(JFrame parent, String companyDbName, JButton configButton, String solutionTypeKey) {
        super(parent, true);
        this.companyDbName = companyDbName;
        this.btnConfig = configButton;
        this.stKey = solutionTypeKey;
        // The solution type must resolve for solutionTypeKey, because initComponents calls its
        // style checks straight away.
        st = MetadataHelper.getHelper().getSolutionTypeByKey(solutionTypeKey);
        // The cast requires parent to be a CompanyDbChooseFrame; any other JFrame throws
        // ClassCastException here.
        paraFrame = (CompanyDbChooseFrame) parent;
        
        // get parameter for company db
        PropertiesHelper helper = PropertiesHelper.getHelper();
        // Index 0 is passed as the second argument, as in every getCompanyDb lookup in this class.
        db = helper.getCompanyDb(companyDbName, 0);
        
        // Layout comes first because init writes into tfSysID or tfB1iURI, and only the layout
        // builders create those fields.
        initComponents();
        init();
    }

    /**
     * Creates the widgets shared by all layouts, then builds one layout. The checks run free, then
     * fix, then dynamic, so the first true check wins; if none is true, no panel is added.
     */
    private void initComponents() {
        panelB1iConfig = new JPanel();
        lblDBName = new JLabel();
        lbB1iURI = new JLabel();
        lblCompanyDbCaption = new JLabel();
        lblHeader = new JLabel();
        btnOk = new JButton();
        btnCancel = new JButton();
        btnTestCon = new JButton();

        
        B1iURI = "";
        
        if ( st.isFreeURI()) // free style, input b1i uri by yourself
        {
            initiLayoutForFreeURIStyle(); 
        }
        else if (st.isFixURI()) // fix style, only fix uri are supported by solution type
        {
            initiLayoutForFixURIStyle();
        }
        else if (st.isDynamicURI()) // dynamic part uri: fixed first part + system id + fixed last part
        {
            initiLayoutForDynamicURIStyle();
        }
    }

    /**
     * Free layout: company name on row 0, a text field spanning columns 1 to 5 over rows 1 and 2,
     * and Cancel, OK and Test connection at columns 3, 4 and 5 of row 3.
     */
    private void initiLayoutForFreeURIStyle() {
        getContentPane().setLayout(new GridBagLayout());

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        setSize(new Dimension(536, 236));
        setTitle(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbconfigframe.title"));

        panelB1iConfig.setLayout(new GridBagLayout());

        lblCompanyDbCaption.setHorizontalAlignment(SwingConstants.LEFT);
        lblCompanyDbCaption.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbchoose.companydbname"));
        lblCompanyDbCaption.setPreferredSize(new Dimension(150, 18));
        // One constraints object is reused for most cells, so a setting such as weightx or insets
        // carries into later cells until it is changed.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 1.0;
        panelB1iConfig.add(lblCompanyDbCaption, gridBagConstraints);

        lblDBName.setText(companyDbName);
        lblDBName.setPreferredSize(new Dimension(100, 18));
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;

        panelB1iConfig.add(lblDBName, gridBagConstraints);

        lbB1iURI.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbchoose.configB1iURI"));
        lbB1iURI.setHorizontalAlignment(SwingConstants.LEFT);
        lbB1iURI.setPreferredSize(new Dimension(100, 18));
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
     
        panelB1iConfig.add(lbB1iURI, gridBagConstraints);

        tfB1iURI = new JTextField();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // This span, fill and weight carry over to the OK and Cancel cells; only gridwidth,
        // gridheight and insets are reset there, so those buttons keep fill BOTH and weightx 0.9.
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.9;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);

        tfB1iURI.setPreferredSize(new Dimension(250, 18));

        panelB1iConfig.add(tfB1iURI, gridBagConstraints);

        btnOk.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btnOk"));
        btnOk.setPreferredSize(new Dimension(100, 27));
        btnOk.setHorizontalAlignment(SwingConstants.CENTER);
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);

        panelB1iConfig.add(btnOk, gridBagConstraints);

        btnCancel.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btncancel"));
        btnCancel.setPreferredSize(new Dimension(100, 27));
        btnCancel.setHorizontalAlignment(SwingConstants.CENTER);
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;

        panelB1iConfig.add(btnCancel, gridBagConstraints);

        btnTestCon.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btntestconnect"));
        btnTestCon.setPreferredSize(new Dimension(120, 27));
        btnTestCon.setHorizontalAlignment(SwingConstants.CENTER);
        btnTestCon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnTestConPerformed(evt);
            }
        });
        // A fresh constraints object gives the test button the default span, fill, weights and
        // insets instead of the carried-over ones.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;

        panelB1iConfig.add(btnTestCon, gridBagConstraints);

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        java.awt.Dimension screenSize = toolkit.getScreenSize();
        // Overrides the earlier setSize, so the dialog ends up 600 by 186 and centred; on a 1920
        // by 1080 screen the origin is (660, 447).
        setBounds((screenSize.width - 600) / 2, (screenSize.height - 186) / 2, 600, 186);


        getContentPane().add(panelB1iConfig);
    }
    
    
    /**
     * Fixed layout: the solution type's URI is shown in a disabled, wrapping text area, and no OK
     * button is added, so this style offers only Test connection and Cancel and never saves.
     */
    private void initiLayoutForFixURIStyle() {
        getContentPane().setLayout(new GridBagLayout());

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        setSize(new Dimension(536, 236));
        setTitle(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbconfigframe.title"));

        panelB1iConfig.setLayout(new GridBagLayout());

        lblCompanyDbCaption.setHorizontalAlignment(SwingConstants.LEFT);
        lblCompanyDbCaption.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbchoose.companydbname"));
        lblCompanyDbCaption.setPreferredSize(new Dimension(150, 18));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 1.0;
        panelB1iConfig.add(lblCompanyDbCaption, gridBagConstraints);

        lblDBName.setText(companyDbName);
        lblDBName.setPreferredSize(new Dimension(100, 18));
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
       
        panelB1iConfig.add(lblDBName, gridBagConstraints);

        lbB1iURI.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbchoose.configB1iURI"));
        lbB1iURI.setHorizontalAlignment(SwingConstants.LEFT);
        lbB1iURI.setPreferredSize(new Dimension(100, 18));
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
     
        panelB1iConfig.add(lbB1iURI, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        // Two rows of 55 columns with line wrap keep a long fixed URI visible; the area is
        // disabled so it cannot be edited.
        tfB1iURISI2007 = new JTextArea("",2,55);
        tfB1iURISI2007.setText(st.getURI());
        tfB1iURISI2007.setLineWrap(true);
        tfB1iURISI2007.setEnabled(false);
        tfB1iURISI2007.setPreferredSize(new Dimension(250, 40));
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        panelB1iConfig.add(tfB1iURISI2007, gridBagConstraints);
        // Reset so that the cancel cell takes one column and one row instead of the 5 by 2 span
        // above.
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight= 1; 

        btnCancel.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btncancel"));
        btnCancel.setPreferredSize(new Dimension(100, 27));
        btnCancel.setHorizontalAlignment(SwingConstants.CENTER);
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        // Cancel sits at column 4 here, the cell OK uses in the other layouts.
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        btnCancel.setMaximumSize(new Dimension(100, 27));
        panelB1iConfig.add(btnCancel, gridBagConstraints);

        btnTestCon.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btntestconnect"));
        btnTestCon.setPreferredSize(new Dimension(120, 27));
        btnTestCon.setHorizontalAlignment(SwingConstants.CENTER);
        btnTestCon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnTestConPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        btnTestCon.setMaximumSize(new Dimension(100, 27));
        panelB1iConfig.add(btnTestCon, gridBagConstraints);

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        java.awt.Dimension screenSize = toolkit.getScreenSize();
        setBounds((screenSize.width - 600) / 2, (screenSize.height - 186) / 2, 600, 186);


        getContentPane().add(panelB1iConfig);
    }
    
    /**
     * Dynamic layout: row 1 holds the fixed first part, the system id field and the fixed last
     * part. The id field and the last part drop to row 2 when the first part is longer than 10
     * characters.
     */
    private void initiLayoutForDynamicURIStyle() {
        getContentPane().setLayout(new GridBagLayout());

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        setSize(new Dimension(536, 236));
        setTitle(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbconfigframe.title"));

        panelB1iConfig.setLayout(new GridBagLayout());

        lblCompanyDbCaption.setHorizontalAlignment(SwingConstants.LEFT);
        lblCompanyDbCaption.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbchoose.companydbname"));
        lblCompanyDbCaption.setPreferredSize(new Dimension(150, 18));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 1.0;

        panelB1iConfig.add(lblCompanyDbCaption, gridBagConstraints);

        lblDBName.setText(companyDbName);
        lblDBName.setPreferredSize(new Dimension(100, 18));
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.gridwidth = 1;
        lblDBName.setHorizontalAlignment(SwingConstants.LEFT);
        
        panelB1iConfig.add(lblDBName, gridBagConstraints);

        lbB1iURI.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbchoose.configB1iURI"));
        lbB1iURI.setHorizontalAlignment(SwingConstants.LEFT);
        lbB1iURI.setPreferredSize(new Dimension(100, 18));
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.gridwidth = 1;
        panelB1iConfig.add(lbB1iURI, gridBagConstraints);

        // split the uri into 3 components, like this:
        // 1. A label with the fixed first part (moves the rest to the next row if longer than 10 letters)
        // 2. A textfield for entering the system number
        // 3. A label showing the fixed last part
        
        String[] sl = st.getFixPartofDynamicURI();
        // Index 0 is the text before the system id and index 1 the text after it; completeURI
        // reads the same two entries.
        String firstPart = sl[0];
        String lastPart  = sl[1];
 
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.9;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        lbURIFixPartA=new JLabel();
        lbURIFixPartA.setText(firstPart);
        lbURIFixPartA.setHorizontalAlignment(SwingConstants.LEFT);
        // A null or empty first part gets no label, so the id field stays at column 1. Otherwise
        // the label spans 3 columns if it is longer than 10 characters, else 1, and gridx moves on
        // to 2.
        if ( firstPart != null &&  ! firstPart.equals("")  ) {
        	if (firstPart.length()>10)
        		gridBagConstraints.gridwidth = 3;
        	else
        		gridBagConstraints.gridwidth = 1;
        		
        	lbURIFixPartA.setPreferredSize(new Dimension(100,18));   		
     		panelB1iConfig.add(lbURIFixPartA,gridBagConstraints);
     		
     		gridBagConstraints.gridx++;
        }     		
        
        // Trace for a 15-character first part: the label is at (1,1) spanning 3, then gridx
        // becomes 2 and gridy becomes 2, so the id field lands at (2,2) and the last part at
        // (3,2). For an 8-character part both stay on row 1, at (2,1) and (3,1).
        if ( firstPart != null &&  firstPart.length()>10 ) gridBagConstraints.gridy ++;
      
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.9;
        gridBagConstraints.weighty = 1.0;
        
        // a textfield for entering the system number
        tfSysID = new JTextField();
        // NumberDocument replaces the default document, so its rules decide what text the id field
        // accepts.
        tfSysID.setDocument(new NumberDocument());
        tfSysID.setPreferredSize(new Dimension(100, 18));       
        tfSysID.setMaximumSize(new Dimension(80, 18));
        tfSysID.setMinimumSize(new Dimension(50, 18));
        gridBagConstraints.gridwidth = 1;
        panelB1iConfig.add(tfSysID, gridBagConstraints);
        
        // show the fixed last part
        lbURIFixPartB = new JLabel();    
        lbURIFixPartB.setText(lastPart);
        lbURIFixPartB.setHorizontalAlignment(SwingConstants.LEFT);
        lbURIFixPartB.setPreferredSize(new Dimension(100, 18));
        gridBagConstraints.gridx++;
        // The last part starts in the cell after the id field and spans 4 columns, which leaves
        // room for longer fixed text.
        gridBagConstraints.gridwidth =4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        panelB1iConfig.add(lbURIFixPartB, gridBagConstraints);
        
        btnOk.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btnOk"));
        btnOk.setPreferredSize(new Dimension(100, 27));
        btnOk.setHorizontalAlignment(SwingConstants.CENTER);
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });
        // The buttons go to row 3 even when the id field has moved to row 2, so the two rows never
        // share cells.
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);

        panelB1iConfig.add(btnOk, gridBagConstraints);

        btnCancel.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btncancel"));
        btnCancel.setPreferredSize(new Dimension(100, 27));
        btnCancel.setHorizontalAlignment(SwingConstants.CENTER);
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;

        panelB1iConfig.add(btnCancel, gridBagConstraints);

        btnTestCon.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btntestconnect"));
        btnTestCon.setPreferredSize(new Dimension(120, 27));
        btnTestCon.setHorizontalAlignment(SwingConstants.CENTER);
        btnTestCon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnTestConPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;

        panelB1iConfig.add(btnTestCon, gridBagConstraints);

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        java.awt.Dimension screenSize = toolkit.getScreenSize();
        setBounds((screenSize.width - 600) / 2, (screenSize.height - 186) / 2, 600, 186);


        getContentPane().add(panelB1iConfig);
    }
    

    /**
     * Closes without writing anything, so typed values are dropped.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {
    	this.dispose();    	
    }

    /**
     * Order matters: validate, then write the URI into the company settings, then close. A failed
     * validation would return early and keep the dialog open with the input intact.
     */
    private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {
        if (!validateParameters()) { // whether b1iURI is valid
            return;
        }

        updateProperties();

    	dispose();
    }

    /**
     * Tests what is on screen now, not what is stored, and saves nothing.
     */
    private void btnTestConPerformed(java.awt.event.ActionEvent evt) {
        testConnection(companyDbName);
    }

    /**
     * Fills the form from stored settings: the dynamic style gets the saved system id and the free
     * style gets the saved URI. The fixed style needs nothing, because its URI comes from the
     * solution type.
     */
    private void init() {
        lblHeader.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbconfigframe.labelheader")
                                                                                                                   + companyDbName);
      
    	if ( st.isDynamicURI() ) tfSysID.setText(db.getDynamicURIPart());
    	else if ( st.isFreeURI() ) tfB1iURI.setText((db.getUri()));
    	
    }

    /**
     * Looks the company database up again and sets its URI from completeURI. In the dynamic style
     * it also keeps the trimmed system id, so that init can prefill it next time.
     */
    private void updateProperties() {
    	PropertiesHelper helper = PropertiesHelper.getHelper();
    	CompanyDb companyDb = helper.getCompanyDb(companyDbName, 0);
    	// In the dynamic style an empty id makes completeURI return an empty string, so the URI
    	// set here is empty rather than just the two fixed parts.
    	companyDb.setUri(completeURI());
    	if ( st.isDynamicURI() )
    	{
    		companyDb.setDynamicURIPart(tfSysID.getText().trim());
    	}
    	
    	// Prints the updated settings to standard output with no trailing newline.
    	System.out.print(companyDb.toString());
    }

    // no validation is performed, every input is accepted
    private boolean validateParameters() {
    	// Returning true means btnOkActionPerformed always goes on to save.
    	return true;
    }
    
    // get the complete uri for testing connection
    private String completeURI() {
    	// Starts empty, so a solution type that matches no style yields an empty string.
    	String userInput ="";
        if (st.isDynamicURI())
        {
        	userInput  = tfSysID.getText().trim();
          
            // An empty id returns at once without the fixed parts, so no half-built URI is tested
            // or saved.
            if (userInput==null || userInput.equals(""))
            {
            	userInput ="";
            	return "";
            }
                  	
        	String[] sl = st.getFixPartofDynamicURI();
        	String firstPart = sl[0];
        	String lastPart  = sl[1];  
        
        	// Example: first part "A", id typed as " 12 " and last part "B" give "A12B"; the id is
        	// read and trimmed again here.
        	userInput = firstPart+ tfSysID.getText().trim() + lastPart;
        }
        else if (st.isFixURI())
    	{
    		userInput = st.getURI();    		
    	}
        else if (st.isFreeURI())
    	{
        	// Trimmed, so spaces typed around the URI never reach the connection test or the
        	// stored settings.
        	userInput =  tfB1iURI.getText().trim();
    	}
        
        return userInput;
    }

    // to test the connection for B1i
    private void testConnection(String companyDbName) {
        PropertiesHelper helper = PropertiesHelper.getHelper();
        String B1iUserName = helper.getB1iUserName();
        String B1iPassword = helper.getB1iPassword();
        
       
        CompanyDb companyDb = helper.getCompanyDb(companyDbName, 0);
        // Without stored settings for this database, the test stops with the failure message and
        // makes no request.
        if (companyDb == null) {
            MessageBox.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                                                 .getString("errorinfo.connectb1ifailed"));

            return;
        }

        try {
            // completeURI is built fresh here, so an empty id in the dynamic style is passed as an
            // empty string. A true result shows the success message and false shows the failure
            // message.
            if (HttpClient.verifyConnection(completeURI() , B1iUserName, B1iPassword)) {
                MessageBox.info(this,
                                 ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                                               .getString("messageinfo.connectb1isuccessfully"));
            } else {
                MessageBox.error(this,
                                 ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                                               .getString("errorinfo.connectb1ifailed"));
            }
        } catch (HttpClientException e) {
            // The exception path adds the B1i message on a new line after the localized failure
            // text, so the user sees why the request failed.
            MessageBox.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                                                 .getString("errorinfo.connectb1ifailed")
                                                 + "\n" + e.getB1iMessage());
        }
    }

    
    /**
     * Posts an empty task to the event thread, so running the class directly opens no dialog.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }

}
