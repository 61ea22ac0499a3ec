/*
 * Passed to every preference callback to say which screen a view belongs to.
 */
package com.quadavan.activitymanager;

public enum BKActivityTypes {
	ACTIVITY_OPINION_POLL, ACTIVITY_RATINGS
}
