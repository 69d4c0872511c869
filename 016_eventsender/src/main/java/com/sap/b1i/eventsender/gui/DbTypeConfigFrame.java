/*
 * Runs the setup step where the user picks a database type and enters the server host and port, a
 * setup account, a running account and an optional trusted connection. initComponents builds two
 * titled panels on the main panel. init then swaps in a DbTypeComboBoxModel of DbType objects from
 * PropertiesHelper and fills the fields, either from saved slot-0 settings or from the chosen
 * type's defaults. Choosing another type or toggling the trusted-connection box refills or locks
 * fields through initDefaultValues and refreshTrustedConnection. validateParameters checks host
 * and port and opens a test connection per account, updateProperties writes the entries back to
 * slot 0, and getNextFrame moves on to ESConfigFrame.
 */
package com.sap.b1i.eventsender.gui;

import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.dao.ConnectionFactory;
import com.sap.b1i.eventsender.model.DbType;

import java.util.Vector;

/**
 * Used to specify database config and setup user name and password. 
 * Test connection to database after entering the database config and user name/password.
 */
public class DbTypeConfigFrame extends CommonSetupFrame
{
    /**
     * Creates new form DbTypeConfigFrame
     */
    public DbTypeConfigFrame()
    {   
    	super("dbtypeconfigframe.title");
    }
 
    /**
     * Creates every control, then places them in two GridBag panels. One GridBagConstraints object
     * is reused for every add, so a field set for one control stays in force for the later ones
     * until it is reassigned; the anchor and insets set once at the top therefore apply to all
     * controls.
     */
    protected void initComponents() {
        panelDbTypeSelection = new javax.swing.JPanel();
        lblChooseDb = new javax.swing.JLabel();
        cbxDbType = new javax.swing.JComboBox();
        panelConnectionConfig = new javax.swing.JPanel();
        lblServerName = new javax.swing.JLabel();
        tfDbServer = new javax.swing.JTextField();
        lblServerPort = new javax.swing.JLabel();
        tfDbServerPort = new javax.swing.JTextField();
        lblRunningAccountName = new javax.swing.JLabel();
        tfRunningUserName = new javax.swing.JTextField();
        lblRunningAccountPassword = new javax.swing.JLabel();
        tfRunningUserPassword = new javax.swing.JPasswordField();
        lblSetupAccountName = new javax.swing.JLabel();
        tfSetupUserName = new javax.swing.JTextField();
        lblSetupAccountPassword = new javax.swing.JLabel();
        tfSetupUserPassword = new javax.swing.JPasswordField();
        // Disables the inherited back button, so this frame offers no way to return to an earlier
        // one.
        btnBack.setEnabled(false);
        checkTrustedConnection = new javax.swing.JCheckBox();
        
        java.awt.GridBagConstraints gridBagConstraints;

        panelDbTypeSelection.setLayout(new java.awt.GridBagLayout());

        panelDbTypeSelection.setBorder(javax.swing.BorderFactory.createTitledBorder(java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("dbtypeconfigframe.paneltextdbtype")));
        lblChooseDb.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        lblChooseDb.setText(java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("dbtypeconfigframe.labelchoosedb"));
        lblChooseDb.setPreferredSize(new java.awt.Dimension(100, 18));

        cbxDbType.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Microsoft SQL Server 2000",
            "Microsoft SQL Server 2005", "IBM DB2", "Sybase"}));
        // Each selection change refills the connection fields through initDefaultValues, which
        // overwrites whatever the user typed for the previous type.
        cbxDbType.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            	cbxDbTypeActionPerformed(evt);
            }
        });

        cbxDbType.setPreferredSize(new java.awt.Dimension(185, 21));

        panelConnectionConfig.setLayout(new java.awt.GridBagLayout());

        panelConnectionConfig.setBorder(javax.swing.BorderFactory.createTitledBorder(java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("dbtypeconfigframe.paneltextdbconnectconfig")));
        lblServerName.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        lblServerName.setText(java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("dbtypeconfigframe.labeldbserver"));
        lblServerName.setPreferredSize(new java.awt.Dimension(100, 18));
 
        lblServerPort.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblServerPort.setText(java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("dbtypeconfigframe.labelPort"));
        lblServerPort.setPreferredSize(new java.awt.Dimension(56, 18));
 
        tfDbServerPort.setDocument(new NumberDocument());
 
        lblSetupAccountName.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        lblSetupAccountName.setText(java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("dbtypeconfigframe.labelsetupuseraccount"));
        lblSetupAccountName.setPreferredSize(new java.awt.Dimension(100, 18));

        lblSetupAccountPassword.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        lblSetupAccountPassword.setText(java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("dbtypeconfigframe.labelpassword"));

        lblRunningAccountName.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        lblRunningAccountName.setText(java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("dbtypeconfigframe.labelrunningdbaccount"));
        lblRunningAccountName.setPreferredSize(new java.awt.Dimension(100, 18));

        tfRunningUserName.setAlignmentY(1.0F);

        lblRunningAccountPassword.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        lblRunningAccountPassword.setText(java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("dbtypeconfigframe.labelpassword"));

        checkTrustedConnection.setText("Trusted connection");
        checkTrustedConnection.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Toggling the box only changes which account fields are editable; their text is kept as
        // typed.
        checkTrustedConnection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                onTrustedConnectionClicked(e);
            }
        });

        // Gives every control 10 pixels above and below and 5 on each side, since all adds below
        // share these constraints.
        commonInsets = new java.awt.Insets(10, 5, 10, 5);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy         = 0;
        gridBagConstraints.gridwidth     = 1;
        gridBagConstraints.gridheight    = 1;
        gridBagConstraints.fill          = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor        = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weighty       = 1d;
        gridBagConstraints.insets        = commonInsets;

        gridBagConstraints.gridx         = 0;
        // In the type panel the label column gets weight 0.26 and the combo box 0.6, so spare
        // width is split roughly 26 to 60 between them.
        gridBagConstraints.weightx       = 0.26d;
        panelDbTypeSelection.add(lblChooseDb, gridBagConstraints);

        // NONE keeps the combo box at its 185-pixel preferred width instead of stretching it
        // across its cell.
        gridBagConstraints.fill          = java.awt.GridBagConstraints.NONE;

        gridBagConstraints.gridx         = 1;
        gridBagConstraints.weightx       = 0.6d;
        panelDbTypeSelection.add(cbxDbType, gridBagConstraints);


        // Switches back to HORIZONTAL so the labels and text fields of the connection panel
        // stretch with their columns.
        gridBagConstraints.fill      = java.awt.GridBagConstraints.HORIZONTAL;
        // dbserver
        gridBagConstraints.gridx        = 0;
        gridBagConstraints.gridy        = 0;
        // Rows 0 to 2 repeat one four-column pattern (label, wide text field, short label, narrow
        // field) with weights 0.15, 0.55, 0.05 and 0.25.
        gridBagConstraints.weightx      = 0.15d;
        gridBagConstraints.weighty      = 1d;
        panelConnectionConfig.add(lblServerName, gridBagConstraints);
        gridBagConstraints.gridx        = 1;
        gridBagConstraints.weightx      = 0.55d;
        panelConnectionConfig.add(tfDbServer, gridBagConstraints);
 
        gridBagConstraints.gridx        = 2;
        gridBagConstraints.weightx      = 0.05d;
        panelConnectionConfig.add(lblServerPort, gridBagConstraints);
        gridBagConstraints.gridx        = 3;
        gridBagConstraints.weightx      = 0.25d;
        panelConnectionConfig.add(tfDbServerPort, gridBagConstraints);
 
        // setup user
        gridBagConstraints.gridx        = 0;
        gridBagConstraints.gridy        = 1;
        gridBagConstraints.weightx      = 0.15d;

        panelConnectionConfig.add(lblSetupAccountName, gridBagConstraints);
        gridBagConstraints.gridx         = 1;
        gridBagConstraints.weightx       = 0.55d;
        panelConnectionConfig.add(tfSetupUserName, gridBagConstraints);

        gridBagConstraints.gridx         = 2;
        gridBagConstraints.weightx       = 0.05d;
        panelConnectionConfig.add(lblSetupAccountPassword, gridBagConstraints);
        gridBagConstraints.gridx         = 3;
        gridBagConstraints.weightx       = 0.25d;
        panelConnectionConfig.add(tfSetupUserPassword, gridBagConstraints);

        //running user
        gridBagConstraints.gridx         = 0;
        gridBagConstraints.gridy        = 2;
        gridBagConstraints.weightx       = 0.15d;

        panelConnectionConfig.add(lblRunningAccountName, gridBagConstraints);
        gridBagConstraints.gridx         = 1;
        gridBagConstraints.weightx       = 0.55d;
        panelConnectionConfig.add(tfRunningUserName, gridBagConstraints);

        gridBagConstraints.gridx         = 2;
        gridBagConstraints.weightx       = 0.05d;
        panelConnectionConfig.add(lblRunningAccountPassword, gridBagConstraints);
        gridBagConstraints.gridx         = 3;
        gridBagConstraints.weightx       = 0.25d;
        panelConnectionConfig.add(tfRunningUserPassword, gridBagConstraints);

        gridBagConstraints.gridx         = 0;
        gridBagConstraints.gridy         = 3;
        gridBagConstraints.gridwidth     = 1;
        // GridBagLayout uses the largest weight found in a column, so this 0.25 raises column 0
        // above the 0.15 set by the label rows.
        gridBagConstraints.weightx       = 0.25d;
        panelConnectionConfig.add(checkTrustedConnection, gridBagConstraints);
        
        
        
        
        gridBagConstraints.anchor   = java.awt.GridBagConstraints.NORTHWEST;
        // Both sub-panels fill their cells in both directions, and with weighty 1 on each row the
        // main panel's spare height is split evenly between the type panel and the connection
        // panel.
        gridBagConstraints.fill     = java.awt.GridBagConstraints.BOTH;
        // all
        gridBagConstraints.gridx        = 0;
        gridBagConstraints.gridy        = 0;
        gridBagConstraints.weightx      = 1d;
        gridBagConstraints.weighty      = 1d;
        getMainPanel().add(panelDbTypeSelection, gridBagConstraints);

        gridBagConstraints.gridy        = 1;
        getMainPanel().add(panelConnectionConfig, gridBagConstraints);
    }
    
    /**
     * Builds the real combo box model from the DbType list and selects the type saved in slot 0,
     * then fills the fields for that type.
     */
    protected void init(){
    	PropertiesHelper helper = PropertiesHelper.getHelper();
    	DbTypeComboBoxModel model = new DbTypeComboBoxModel(PropertiesHelper.DB_TYPE_ITEMS);
    	// The stored value is treated as a key, matching updateProperties, which saves
    	// type.getKey() through setDbTypeName.
    	String dbTypeKeyName = helper.getDbTypeName(0);
    	DbType type = model.getItemByKey(dbTypeKeyName);
    	// A stored key that matches no DbType falls back to the first entry of the list.
    	if(type == null){
    		type = model.getItem(0);
    	}
    	// This model's setSelectedItem matches on display names, so the name is passed rather than
    	// the DbType itself.
    	model.setSelectedItem(type.getName());
    	
    	// The other methods cast the combo box model to DbTypeComboBoxModel and read DbType
    	// objects from it, so they depend on this swap having happened first.
    	cbxDbType.setModel(model);
    	

    	//default values
    	initDefaultValues();
    }

    /**
     * Fills the connection fields for the currently selected type and sets the trusted-connection
     * box and the port field's editability to match it.
     */
    private void initDefaultValues(){
    	PropertiesHelper helper = PropertiesHelper.getHelper();
    	DbTypeComboBoxModel model = (DbTypeComboBoxModel)cbxDbType.getModel();
    	String dbTypeName = helper.getDbTypeName(0);
    	DbType type = (DbType)model.getSelectedItem();
    	
    	// Saved values are reused only when the selected type is the saved one; for example, with
    	// "MSSQL" saved, picking DB2 loads DB2 defaults, and picking MSSQL again reloads the saved
    	// host, port, accounts and passwords.
    	if (dbTypeName.equalsIgnoreCase(type.getKey()))
		{
			tfDbServer.setText(helper.getDbServerName(0));
			tfDbServerPort.setText(helper.getDbServerPort(0));
			tfSetupUserName.setText(helper.getSetupUserName(0));
			tfSetupUserPassword.setText(helper.getSetupPassword(0));
			tfRunningUserName.setText(helper.getRunningUserName(0));
			tfRunningUserPassword.setText(helper.getRunningPassword(0));
		}	
		else {
			// For a type other than the saved one, the server, port and both user names come from
			// the DbType defaults, and both passwords are cleared.
			tfDbServer.setText(type.getDefaultServerName());
			tfDbServerPort.setText(String.valueOf(type.getDefaultPort()));
			
			tfSetupUserName.setText(type.getDefaultUserName());
			tfSetupUserPassword.setText("");
			tfRunningUserName.setText(type.getDefaultUserName());
			tfRunningUserPassword.setText("");
        }
		// Only these MSSQL keys allow a trusted connection, and for them the saved flag is
		// restored; any other type unticks and disables the box.
		if (type.getKey().equalsIgnoreCase("MSSQL")|| type.getKey().equalsIgnoreCase("MSSQL_2005")
				|| type.getKey().equalsIgnoreCase("MSSQL_2008")|| type.getKey().equalsIgnoreCase("MSSQL_2012")
				|| type.getKey().equalsIgnoreCase("MSSQL_2014")|| type.getKey().equalsIgnoreCase("MSSQL_2016")) {
			checkTrustedConnection.setEnabled(true);
			checkTrustedConnection.setSelected(helper.isTrustedConnection(0));
		} else {
			checkTrustedConnection.setEnabled(false);
			checkTrustedConnection.setSelected(false);
		}
		// Must follow the checkbox update, because the account fields' editability is derived from
		// whether the box is ticked.
		refreshTrustedConnection();
		// The port field is read-only while the DB2 key is selected, keeping the saved or default
		// port.
		tfDbServerPort.setEditable(!type.getKey().equalsIgnoreCase("DB2"));
    }
    
    /**
     * A ticked box makes all four account fields read-only, and an unticked box makes them
     * editable again.
     */
    private void refreshTrustedConnection() {
    	boolean enabled = !checkTrustedConnection.isSelected();
		tfSetupUserName.setEditable(enabled);
		tfSetupUserPassword.setEditable(enabled);
		tfRunningUserName.setEditable(enabled);
		tfRunningUserPassword.setEditable(enabled);
	}
    
    private void onTrustedConnectionClicked(java.awt.event.ActionEvent evt)
    {
    	refreshTrustedConnection();
    }
    
    private void cbxDbTypeActionPerformed(java.awt.event.ActionEvent evt)
    {
    	initDefaultValues();
    }
    
    /**
     * return ESConfigFrame                                       
     */
    public CommonSetupFrame getNextFrame()
    {
    	// Each call builds a fresh ESConfigFrame.
    	return new ESConfigFrame();
    }
    
    /**
     * The setup data includes config parameters for database type and connection, 
     * setup account name and password.
     */
    protected void updateProperties(boolean btnNextClicked)
    {
        // Copies the form into slot 0 of PropertiesHelper.
        PropertiesHelper helper = PropertiesHelper.getHelper();      
        DbTypeComboBoxModel model = (DbTypeComboBoxModel)cbxDbType.getModel();
        // With no model or no selected type nothing is written, so the stored settings stay as
        // they were.
        if(model == null){
        	return;
        }
        DbType type = (DbType)model.getSelectedItem();
        if(type == null){
        	return;
        }
        String runningUserName = tfRunningUserName.getText();
        // JPasswordField returns a char array, which is turned into a String before it is stored.
        String runningPassword = new String(tfRunningUserPassword.getPassword());        
        String setupUserName = tfSetupUserName.getText();
        String setupPassword = new String(tfSetupUserPassword.getPassword());
        helper.setDbTypeName(type.getKey(),0);
        
        // Host and port are handed over as raw field text; the helper combines them into the
        // connection URL.
        helper.setConnectionUrl(tfDbServer.getText(), tfDbServerPort.getText(),0);
        helper.setSetupUserName(setupUserName,0);
        helper.setSetupPassword(setupPassword,0);
        helper.setRunningUserName(runningUserName,0);
        helper.setRunningPassword(runningPassword,0);
        // The flag is stored even for types whose box is disabled, where initDefaultValues has
        // already unticked it.
        helper.setTrustedConnection(checkTrustedConnection.isSelected(),0);
    }
    
    /**
     * Checks the form in a fixed order: a type is selected, the host is acceptable, the port
     * parses, then a test connection with the setup account and then one with the running account.
     * The first failure shows its message and returns false, so later checks do not run.
     */
    protected boolean validateParameters(){
    	DbTypeComboBoxModel model = (DbTypeComboBoxModel)cbxDbType.getModel();
    	DbType type = (DbType)model.getSelectedItem();
    	if(type == null){
    		// Reached when the model's selection was cleared because setSelectedItem got a name
    		// that matches no DbType.
    		MessageBox.error(this, java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.nodatatype" ));
        	return false;
    	}
    	String dbTypeName = type.getKey();
        String dbServerName = tfDbServer.getText();
        // Local host names are rejected here before any connection attempt.
        if(!isValidHost(dbServerName))
        {
        	 MessageBox.error(this, java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.invalidHost"));
        	 return false;
        }
        // An empty or unparsable port field shows an error and returns false.
        int dbServerPort;
        try
        {
        	dbServerPort = Integer.parseInt(tfDbServerPort.getText());
        }
        catch (NumberFormatException e)
        {
        	MessageBox.error(this, java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.invalidPort"));
        	return false;
        }

        String runningUserName = tfRunningUserName.getText();
        String runningPassword = new String(tfRunningUserPassword.getPassword());
        String setupUserName = tfSetupUserName.getText();
        String setupPassword = new String(tfSetupUserPassword.getPassword());
        // The user name and password fields are passed whether or not the trusted-connection box
        // is ticked.
        if (!ConnectionFactory.testConnection(dbTypeName, dbServerName, dbServerPort, setupUserName, setupPassword, 0))
        {
        	// With a trusted connection the message names only the server plus the
        	// Windows-authentication note; otherwise it ends with the account that failed.
        	if(checkTrustedConnection.isSelected()){
        		MessageBox.error(this, java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.cannotconnectserver" )                     
                		+dbServerName +
                		java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.winauth"));
        	}
        	else{
        		MessageBox.error(this, java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.cannotconnectserver" )                     
                		+dbServerName +
                		java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.usingaccount" ) 
                		+setupUserName);
        	}
        	
        	return false;
        }
        // The running account is tried only after the setup account has connected.
        if (!ConnectionFactory.testConnection(dbTypeName, dbServerName, dbServerPort, runningUserName, runningPassword, 0))
        {
        	if(checkTrustedConnection.isSelected()){
        		MessageBox.error(this, java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.cannotconnectserver" )
                		+dbServerName +
                		java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.winauth"));
        	}
        	else{
        		MessageBox.error(this, java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.cannotconnectserver" )
                		+dbServerName +
                		java.util.ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.usingaccount" ) 
                		+runningUserName );
        	}
        	
        	return false;
        }
    	return true;
    }
 
    /**
     * After init this holds a DbTypeComboBoxModel, so the dropdown shows type names while
     * getSelectedItem returns the matching DbType.
     */
    private javax.swing.JComboBox cbxDbType;
    private javax.swing.JLabel lblChooseDb;
    private javax.swing.JLabel lblServerName;

    private javax.swing.JLabel lblRunningAccountName;
    private javax.swing.JLabel lblSetupAccountName;
    private javax.swing.JLabel lblServerPort;
    private javax.swing.JLabel lblSetupAccountPassword;
    private javax.swing.JLabel lblRunningAccountPassword;
    private javax.swing.JPanel panelConnectionConfig;
    private javax.swing.JPanel panelDbTypeSelection;
    private javax.swing.JTextField tfDbServer;
    private javax.swing.JTextField tfDbServerPort;
    private javax.swing.JTextField tfRunningUserName;
    private javax.swing.JPasswordField tfRunningUserPassword;
    private javax.swing.JTextField tfSetupUserName;
    private javax.swing.JPasswordField tfSetupUserPassword;
    private javax.swing.JCheckBox checkTrustedConnection;
    
    /**
     * Combo box model backed by its own Vector of DbType objects: the list displays each type's
     * name, the selection holds the DbType, and setSelectedItem maps a display name back to its
     * DbType. This lets the dropdown show readable names while the frame casts getSelectedItem to
     * DbType to read keys, default ports and default users.
     */
    private class DbTypeComboBoxModel extends javax.swing.DefaultComboBoxModel
	{
		/**
		 * The overridden methods below read and write this vector rather than the list inherited
		 * from DefaultComboBoxModel.
		 */
		private Vector items;
		/**
		 * Holds a DbType from items, or null when nothing matched the last setSelectedItem call.
		 */
		private Object selectedItem = null; 
		
		public DbTypeComboBoxModel(DbType[] itemList)
		{
			this.items = new Vector();
			for (int i = 0; i < itemList.length; i++)
				items.add(itemList[i]);
			// An empty input array leaves the selection null.
			if(items.size() > 0){
				this.selectedItem = items.get(0);
			}
		}
		 
		/* Common methods on DefaultComboBoxModel. */
		
		/**
		 * Adds an item at the end of the model if it is not already contained.
		 * param anObject the object to add to the model
		 */
		public void addElement(Object anObject)
		{
			Object item;
			boolean found = false;
			// Uses equals, so an object equal to an existing entry is not added a second time.
			for(int i=0; i<items.size(); i++){
				item = items.get(i);
				if(anObject.equals(item)){
					found = true;
					break;
				}
			}
			if(!found){
				items.add(anObject);
			}
		}
		
		/**
		 * Returns the display name of the element at the specified index.
		 * param index an int specifying the index of the element requested
		 * return the name of the database type at that index
		 * exception IndexOutOfBoundsException if the index is out of bounds
		 */
		public Object getElementAt(int index)
		{
			// If the specified index is invalid, throw
			if (index >= 0 && index < items.size())   
				return ((DbType)items.get(index)).getName();
			else
				throw new IndexOutOfBoundsException();
		}
		
		/**
		 * Returns the index of the specified object
		 * param anObject the object to find
		 * return the index of the object or -1 if not found
		 */
		public int getIndexOf(Object anObject)
		{
			// Compares against the stored DbType objects by equals, unlike setSelectedItem, which
			// matches by name.
			for(int i = 0; i < items.size(); i++){
				if(anObject.equals(items.get(i))){
					return i;
				}
			}
			return -1;
		}   
		
		/**
		 * Returns the selected item
		 * return the selected item or null if there is no selection
		 */
		public Object getSelectedItem()
		{
			// Returns the DbType, not its display name, so callers cast the result to DbType.
			return selectedItem;
		} 
		
		/**
		 * Selects the item whose name equals the given object.
		 * Clears the selection if no item matches.
		 */
		public void setSelectedItem(Object anObject)
		{
			for(int i = 0; i < items.size(); i++){
				// For example, passing the name of the second entry selects that DbType; a string
				// naming no entry clears the selection.
				if(anObject.equals(((DbType)items.get(i)).getName())){
					selectedItem = items.get(i);
					return ;
				}
			}
			selectedItem = null;
		} 
		
		/**
		 * Returns the length of the list.
		 */
		public int getSize()
		{
			return items.size();
		} 
		
		
		/**
		 * Empties the list.
		 */
		public void removeAllElements()
		{
			// The current selection is kept, even though the list is emptied.
			items.removeAllElements();
		}
		
		/**
		 * Inserts an item into the model.
		 * param anObject  the  Object to add
		 * param index  an integer specifying the position in the model
		 * at which to insert the item
		 */
		public void insertElementAt(Object anObject, int index)
		{
			items.insertElementAt(anObject, index);
		}
		
		/**
		 * Removes an item at a given position.
		 * param anIndex  an integer specifying the position in the model
		 * at which to remove an item.
		 */
		public void removeElementAt(int anIndex)
		{
			items.removeElementAt(anIndex);
		}
		
		/**
		 * Removes a specified item from the model.
		 * param anObject  the item to remove
		 */
		public void removeElement(Object anObject)
		{
			items.removeElement(anObject);
		}   
		
		/* Special methods */ 
		
		public DbType getItem(int index)
		{
			// Vector.get throws ArrayIndexOutOfBoundsException for an index outside the list.
			return ((DbType)items.get(index));
		}
		
		public DbType getItemByKey(String key)
		{
			for(int i=0; i<this.getSize(); i++)
		    {
		    	// The key is trimmed and compared ignoring case, so " mssql " finds an entry keyed
		    	// "MSSQL"; the first match wins and null means none matched.
		    	if(key.trim().equalsIgnoreCase(getKey(i)))
		    	return getItem(i);
		    }
			return null;
		}
		
		/**
		 * Each of these helpers looks the DbType up by position and returns one of its properties.
		 */
		public String getKey(int index)
		{
			return getItem(index).getKey();
		}
		
		public String getDbTypeName(int index)
		{
			return getItem(index).getName();
		}
		
		public String getDbDriverName(int index)
		{
			return getItem(index).getDriverName();
		}
	
		
		public String getDbDriverFormat(int index)
		{
			return getItem(index).getDriverFormat();
		}
		
		public String getDefaultUserName(int index)
		{
			return getItem(index).getDefaultUserName();
		}
		
		public int getDefaultPort(int index)
		{
			return getItem(index).getDefaultPort();
		}
		
		public int getSelectedIndex()
		{
			// The index of the selected DbType in the list, found through getIndexOf.
			return getIndexOf(getSelectedItem());
		}

	}//end private class DbTypeComboBoxModel
    
      // Rejects empty host names and names of the local machine
      private boolean isValidHost(String Host)
      {
		// A null or empty host is invalid.
		if (Host == null || Host.equals("")) 
		{
		  return false;
		}
		else 
		{
		  // Matching is exact apart from letter case, so "LOCALHOST" is rejected, while other
		  // loopback forms or names with surrounding spaces are not caught.
		  if (Host.equalsIgnoreCase("localhost") || Host.equalsIgnoreCase("127.0.0.1")
		     || Host.equalsIgnoreCase("local")) 
		  {
		    return false;
	      }
		  else 
		  {
		    return true;
		  }
	    }
      }


}
