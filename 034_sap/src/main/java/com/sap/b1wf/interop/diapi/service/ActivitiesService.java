/*
 * Turns activity operations into calls on the inherited invokeDiService, covering single
 * activities and the instances of a recurring series. Plain records use commands 200 to 206, and
 * series instances use 208 to 211, addressed by ActivityInstanceParams rather than ActivityParams.
 * Each method passes "ActivitiesService", the operation name and the command, then casts the reply
 * to the declared return type. Nothing is cached, so each call stands alone.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.ActivitiesParams;
import com.sap.b1wf.interop.diapi.bo.Activity;
import com.sap.b1wf.interop.diapi.bo.ActivityInstanceParams;
import com.sap.b1wf.interop.diapi.bo.ActivityInstancesListParams;
import com.sap.b1wf.interop.diapi.bo.ActivityInstancesParams;
import com.sap.b1wf.interop.diapi.bo.ActivityParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ActivitiesService extends DIService{

	public static int SERVICE_CODE = 1007;
	
	@Command(value=201)
	public ActivityParams addActivity(Activity activity){
		return (ActivityParams) super.invokeDiService("ActivitiesService", "AddActivity", 201, activity);
	}
	
	@Command(value=202)
	public void updateActivity(Activity activity){
		super.invokeDiService("ActivitiesService", "UpdateActivity", 202, activity);
	}
	
	@Command(value=203)
	public void deleteActivity(ActivityParams activityParams){
		super.invokeDiService("ActivitiesService", "DeleteActivity", 203, activityParams);
	}
	
	@Command(value=200)
	public Activity getActivity(ActivityParams activityParams){
		return (Activity) super.invokeDiService("ActivitiesService", "GetActivity", 200, activityParams);
	}
	
	
	@Command(value=206)
	public ActivitiesParams getActivityList(){
		return (ActivitiesParams) super.invokeDiService("ActivitiesService", "GetActivityList", 206);
	}
	
	@Command(value=208)
	public Activity getSingleInstanceFromSeries(ActivityInstanceParams activityInstanceParams){
		return (Activity) super.invokeDiService("ActivitiesService", "GetSingleInstanceFromSeries", 208, activityInstanceParams);
	}
	
	/**
	 * This returns an ActivityParams, whereas updateActivity returns nothing.
	 */
	@Command(value=209)
	public ActivityParams updateSingleInstanceInSeries(Activity activity){
		return (ActivityParams) super.invokeDiService("ActivitiesService", "UpdateSingleInstanceInSeries", 209, activity);
	}
	
	@Command(value=210)
	public void deleteSingleInstanceFromSeries(ActivityInstanceParams activityInstanceParams){
		// Deleting a series instance takes the instance params, not the ActivityParams that
		// deleteActivity uses.
		super.invokeDiService("ActivitiesService", "DeleteSingleInstanceFromSeries", 210, activityInstanceParams);
	}
	
	@Command(value=211)
	public ActivityInstancesParams getTopNActivityInstances(ActivityInstancesListParams activityInstancesListParams){
		return (ActivityInstancesParams) super.invokeDiService("ActivitiesService", "GetTopNActivityInstances", 211, activityInstancesListParams);
	}
}
