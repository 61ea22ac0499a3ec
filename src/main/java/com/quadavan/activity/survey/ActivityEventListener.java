/*
 * Has a single method, so callers can pass a lambda, even a no-op.
 */
package com.quadavan.activity.survey;

/**
 * Implemented by the host app: told when the user closes an activity screen.
 */
public interface ActivityEventListener {
	void onClose();
}
