/*
 * A setup-wizard page where the user picks the company database that stores the event log and
 * enters an idle time and a batch count for scanning it. initComponents builds two titled panels
 * on the main panel and checks the B1 version through the SQL helper for the database type held in
 * PropertiesHelper. That check can end the process, or it can disable the database choice. init
 * fills the combo box and the two number fields from PropertiesHelper and the database.
 * validateParameters requires both numbers, and updateProperties writes all three values back to
 * the shared PropertiesHelper only when Next was clicked.
 */
package com.sap.b1i.eventsender.gui;

import com.sap.b1i.eventsender.EventSenderConstants;
import com.sap.b1i.eventsender.EventSenderSetupException;
import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.dao.B1SqlHelper;
import com.sap.b1i.eventsender.dao.EventQueueDaoException;
import com.sap.b1i.eventsender.dao.SqlHelper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Event sender配置界面
 */
public class ESConfigFrame extends CommonSetupFrame {
    /**
     * Created with the no-argument JComboBox constructor, so its model is a DefaultComboBoxModel,
     * which is what the cast in init expects.
     */
    private JComboBox cbxEventLogDbName;
    private JLabel lblBatchCount;
    private JLabel lblChooseEventLogDb;
    private JLabel lblIdleTime;
    private JPanel panelEventDbChoose;
    private JPanel panelMonitorConfig;
    private JTextField tfBatchCount;
    private JTextField tfIdleTime;

    /**
     * Passes the resource key of the page title up to the shared setup frame.
     */
    public ESConfigFrame() {
        super("ESconfigframe.title");
    }

    @Override
    protected void initComponents() {
        panelEventDbChoose = new JPanel();
        cbxEventLogDbName = new JComboBox();
        lblChooseEventLogDb = new JLabel();
        panelMonitorConfig = new JPanel();
        lblIdleTime = new JLabel();
        tfIdleTime = new JTextField();
        lblBatchCount = new JLabel();
        tfBatchCount = new JTextField();

        //设置"选择用于存储Event Log的SBO DB name"Panel的参数、标题
        panelEventDbChoose.setBorder(BorderFactory.createTitledBorder(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                .getString("ESconfigframe.paneltexteventlog")));

        //设置"选择用于存储Event Log的SBO DB name"ComboBox的参数
        cbxEventLogDbName.setPreferredSize(new Dimension(160, 23));
        // Preferred, minimum and maximum size are all 160x23, and the combo is added with fill
        // NONE, so GridBagLayout keeps it at exactly that size whatever weight its column gets.
        cbxEventLogDbName.setMinimumSize(new Dimension(160, 23));
        cbxEventLogDbName.setMaximumSize(new Dimension(160, 23));

        //设置"选择用于存储Event Log的SBO DB name"Label的字符文本内容
        lblChooseEventLogDb
                .setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                .getString("ESconfigframe.labelchooseeventlogdb"));
        lblChooseEventLogDb.setPreferredSize(new Dimension(160, 18));
        lblChooseEventLogDb.setHorizontalAlignment(JLabel.LEFT);

        panelMonitorConfig.setBorder(BorderFactory.createTitledBorder(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                .getString("ESconfigframe.paneltextMonitorCfg")));

        //设置"扫描Event Log的空闲时间"Label的字符文本内容
        lblIdleTime
                .setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                .getString("ESconfigframe.labelidletime"));
        lblIdleTime.setPreferredSize(new Dimension(80, 18));
        lblIdleTime.setHorizontalAlignment(JLabel.LEFT);

        tfIdleTime.setPreferredSize(new Dimension(80, 18));
        // updateProperties parses this text with Integer.valueOf, so whatever the NumberDocument
        // lets in must read as an int when the field is not empty.
        tfIdleTime.setDocument(new NumberDocument());

        //设置"处理Event Log记录的批次大小"Label的字符文本内容
        lblBatchCount
                .setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")

                .getString("ESconfigframe.labelbatchcount"));
        lblBatchCount.setHorizontalAlignment(JLabel.LEFT);
        tfBatchCount.setDocument(new NumberDocument());

        // One constraints object is reused for every add. GridBagLayout copies the constraints
        // when a component is added, so later changes do not move components that are already
        // placed.
        GridBagConstraints cons = new GridBagConstraints();

        panelEventDbChoose.setLayout(new GridBagLayout());

        //panelEventDbChoose中添加Label"选择用于存储Event Log的SBO DB name"
        cons.fill = GridBagConstraints.BOTH;
        cons.anchor = GridBagConstraints.NORTHWEST;
        cons.insets = commonInsets;
        cons.gridx = 0;
        cons.gridy = 0;
        // Of the extra width, 18% goes to the label column and 82% to the combo column; the label
        // fills its cell and the combo does not.
        cons.weightx = 0.18;
        cons.weighty = 1.0;
        panelEventDbChoose.add(lblChooseEventLogDb, cons);

        //panelEventDbChoose中添加ComboBox显示SBO DB name
        cons.fill = GridBagConstraints.NONE;
        cons.gridx = 1;
        cons.weightx = 0.82;
        panelEventDbChoose.add(cbxEventLogDbName, cons);
        
        //不支持B12.0 SP4及以下版本判断
        PropertiesHelper helper = PropertiesHelper.getHelper();
        // Looks up the SQL helper for the stored database type. init repeats the same lookup on
        // its own.
        B1SqlHelper b1SqlHelper = SqlHelper.getHelper(helper.getDbTypeName(0), 0);
        try {
			// A detected 2.0 SP4-or-earlier system ends the whole process. If the check itself
			// throws, the trace is printed and the process ends as well.
			boolean isB12004Result = b1SqlHelper.isB12004(0);
			if(isB12004Result) {
				MessageBox.error(this,"Do not suport B12004 and earlier versions, event sender configuration will exit!");
				System.exit(EventSenderConstants.INVALID_B1_VERSIOIN);
			}
		} catch (EventQueueDaoException e1) {
			e1.printStackTrace();
			MessageBox.error(this,"Unable to check the B1 version, event sender configuration will exit!");
			System.exit(EventSenderConstants.INVALID_B1_VERSIOIN);
		}
        
        //非B12.0SP5时禁用SBO DB name的选择
        try {
			// If this check throws, only the stack trace is printed and the combo stays enabled.
			boolean isB12005Result = b1SqlHelper.isB12005(0);
			if(!isB12005Result) {
				cbxEventLogDbName.setEnabled(false);
			}
		} catch (EventQueueDaoException e) {
			e.printStackTrace();
		}

        cons.fill = GridBagConstraints.BOTH;
        cons.gridx = 0;
        cons.gridy = 0;
        cons.weightx = 0.25;
        cons.weighty = 1.0;

        cons.fill = GridBagConstraints.BOTH;
        cons.gridx = 2;
        cons.gridy = 0;
        cons.weightx = 0.25;
        cons.weighty = 1.0;

        cons.fill = GridBagConstraints.NONE;
        cons.gridx = 1;
        cons.gridy = 0;
        cons.weightx = 0.55;
        cons.weighty = 1.0;

        cons.fill = GridBagConstraints.BOTH;
        cons.gridwidth = 1;
        cons.gridx = 0;
        cons.gridy = 1;
        cons.weightx = 0.25;
        cons.weighty = 1.0;

        cons.gridx = 1;
        cons.gridy = 1;
        cons.gridwidth = 3;
        cons.weightx = 0.75;
        cons.weighty = 1.0;

        cons.gridwidth = 1;
        cons.gridx = 0;
        cons.gridy = 2;
        cons.weightx = 0.25;
        cons.weighty = 1.0;

        cons.gridx = 1;
        cons.weightx = 0.55;

        cons.gridx = 2;
        cons.weightx = 0.1;

        cons.gridx = 3;
        cons.weightx = 0.1;

        panelMonitorConfig.setLayout(new GridBagLayout());
        panelMonitorConfig.setSize(new Dimension(456, 170));
        cons.gridx = 0;
        cons.gridy = 0;
        cons.weightx = 0.29;
        cons.weighty = 1.0;
        // Row 0 of the monitor panel holds four cells: idle label, idle field, batch label and
        // batch field. They take 29%, 37%, 11% and 24% of the extra width.
        panelMonitorConfig.add(lblIdleTime, cons);
        cons.gridx = 1;
        cons.weightx = 0.37;
        // These insets stay in force from here on. The idle field, the batch label and the batch
        // field get 10 pixels of left and 5 of right padding, while the idle label keeps
        // commonInsets.
        cons.insets = new Insets(2, 10, 2, 5);
        panelMonitorConfig.add(tfIdleTime, cons);
        cons.gridx = 2;
        cons.weightx = 0.11;
        panelMonitorConfig.add(lblBatchCount, cons);
        cons.gridx = 3;
        cons.weightx = 0.24;
        panelMonitorConfig.add(tfBatchCount, cons);
        cons.gridx = 0;
        cons.gridy = 0;
        cons.weightx = 0.22;
        cons.weighty = 1.0;

        cons.gridx = 1;
        cons.weightx = 0.41;

        cons.gridx = 2;
        cons.weightx = 0.12;

        cons.gridx = 3;
        cons.weightx = 0.25;
        // The two panels go into column 0 of the main panel, at rows 0 and 2, with full weight and
        // fill BOTH. They still carry the (2, 10, 2, 5) insets set above.
        cons.anchor = GridBagConstraints.NORTHWEST;
        cons.fill = GridBagConstraints.BOTH;
        cons.gridx = 0;
        cons.gridy = 0;
        cons.weightx = 1;
        cons.weighty = 1;
        getMainPanel().add(panelEventDbChoose, cons);
        cons.gridy = 2;
        getMainPanel().add(panelMonitorConfig, cons);
    }

    /**
     * <获取上级框架>
     */
    @Override
    public CommonSetupFrame getPrevFrame() {
        // Each call builds a fresh page, so field values on the previous page are not kept in this
        // object.
        return new DbTypeConfigFrame();
    }

    /**
     * <获取下级框架>
     */
    @Override
    public CommonSetupFrame getNextFrame() {
        return new B1iConfigFrame();
    }

    /**
     * <初始化>
     */
    @Override
    protected void init() {
        PropertiesHelper helper = PropertiesHelper.getHelper();

        B1SqlHelper db = SqlHelper.getHelper(helper.getDbTypeName(0),
                0);

        // A stored event log database name takes priority. When it is non-empty, the combo offers
        // only that name; otherwise it lists every name from getDbNames.
        String eventLogDb = db.getB1iEventLogDbName(0);

        DefaultComboBoxModel model = (DefaultComboBoxModel) cbxEventLogDbName.getModel();

        if (model == null) {
            return;
        } else {
            // Clears entries left from an earlier init call, so names are not listed twice.
            model.removeAllElements();
        }

        if ((eventLogDb == null) || (eventLogDb.equals(""))) {
            try {
                Vector dbNames = db.getDbNames(0);

                if (dbNames == null) {
                    // Returning here also skips loading the idle time and batch count, so those
                    // fields keep whatever text they had.
                    return;
                }

                for (int i = 0; i < dbNames.size(); i++) {
                    model.addElement(dbNames.get(i));
                }
            } catch (EventSenderSetupException e) {
                e.printStackTrace();
                MessageBox.error(this,
                    ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                                .getString("errorinfo.listcompanydberror"));
                // A failure to list the company databases ends the process with status -1 after
                // the error box.
                System.exit(-1);
            }
        } else {
            model.addElement(eventLogDb);
        }

        int idleTime = helper.getIdleTime();
        int batchCount = helper.getBatchCount();

        // A stored value of 0 or less shows as an empty field. For example, an idle time of 0
        // gives "", and validateParameters then blocks Next until a number is typed.
        if (idleTime > 0) {
            tfIdleTime.setText(String.valueOf(idleTime));
        } else {
            tfIdleTime.setText("");
        }

        if (batchCount > 0) {
            tfBatchCount.setText(String.valueOf(batchCount));
        } else {
            tfBatchCount.setText("");
        }
    }

    /**
     * <根据输入的值更新对象>
     */
    @Override
    protected void updateProperties(boolean btnNextClicked) {
        PropertiesHelper helper = PropertiesHelper.getHelper();

        // Nothing is written unless Next was clicked.
        if (btnNextClicked) {
            // If the combo is empty, getSelectedItem returns null and that null is passed on.
            helper.setEventLogDbName((String) cbxEventLogDbName.getSelectedItem(),
                0);

            // An empty field is stored as 0; otherwise the text is parsed, so "30" becomes 30.
            if (tfIdleTime.getText().trim().equalsIgnoreCase("")){
                helper.setIdleTime(0);
            } else {
                helper.setIdleTime(Integer.valueOf(tfIdleTime.getText()));
            }

            if (tfBatchCount.getText().trim().equalsIgnoreCase("")) {
                helper.setBatchCount(0);
            } else {
                helper.setBatchCount(Integer.valueOf(tfBatchCount.getText()));
            }
        }
    }

    /**
     * <校验输入的参数>
     */
    @Override
    protected boolean validateParameters() {
        // Batch count is checked before idle time, and the method returns at the first empty
        // field, so only one message shows even when both fields are empty.
        String input = tfBatchCount.getText().trim();

        if (input.equals("")) {
            MessageBox.error(this,
                ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                              .getString("errorinfo.emptybatchcount"));

            return false;
        }

        input = tfIdleTime.getText().trim();

        if (input.equals("")) {
            MessageBox.error(this,
                ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                              .getString("errorinfo.emptyidletime"));

            return false;
        }

        return true;
    }
}
