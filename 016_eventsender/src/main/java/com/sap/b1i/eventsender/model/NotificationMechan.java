package com.sap.b1i.eventsender.model;

import com.sap.b1i.eventsender.PropertiesHelper;

/**
 * Reads and writes the per-server notification mechanism kept by the shared PropertiesHelper.
 */
public class NotificationMechan {
	/** Stored value selecting the SP notification mechanism */
	public static final String SP_NOTIFICATION_MECHAN = "spNotificaitonMechan";	
	/** Stored value selecting the B1 built-in notification mechanism */
	public static final String B1_BUILTIN_NOTIFICATION_MECHAN = "b1BuiltinNotificationMechan";
	
	/**
	 * Stores the value under the given B1 server index and replaces any earlier choice.
	 */
	public static void useSPNotificationMechan(int index) {
		PropertiesHelper propertiesHelper = PropertiesHelper.getHelper();
		propertiesHelper.setNotificationMechanism(SP_NOTIFICATION_MECHAN, index);
	}
	
	public static void useB1BuiltinNotificationMechan(int index) {
		PropertiesHelper propertiesHelper = PropertiesHelper.getHelper();
		propertiesHelper.setNotificationMechanism(B1_BUILTIN_NOTIFICATION_MECHAN, index);
	}
	
	/**
	 * Any non-null stored value counts as set, even one matching neither constant.
	 */
	public static boolean isNotificationMechanSet(int index) {
		PropertiesHelper propertiesHelper = PropertiesHelper.getHelper();
		String notificationMechan = propertiesHelper.getNotificationMechanism(index);
		if (null == notificationMechan) {
			return false;
		} else {
			return true;
		}
	}
	
	public static boolean isSPNotificationMechan(int index) {
		PropertiesHelper propertiesHelper = PropertiesHelper.getHelper();
		String notificationMechan = propertiesHelper.getNotificationMechanism(index);
		if (null == notificationMechan) {
			return false;
		} else {
			// Exact, case-sensitive match against the stored constant.
			return notificationMechan.equals(SP_NOTIFICATION_MECHAN);
		}
	}
	
	/**
	 * Also true when nothing is stored or the value is unrecognized. Check isNotificationMechanSet
	 * first to tell these cases apart.
	 */
	public static boolean isB1BuiltinNotificationMechan(int index) {
		return !isSPNotificationMechan(index);
	}
}
