/*
 * Handles the lone worker broadcasts for the base class and passes each one on to the registered
 * listeners. addAction supplies the three actions for the filter that the base registers at
 * construction. onAnalysisBroadcast then maps a state change to onStateChanged with the state
 * extra, a start to onLoneWorkerStarted, and a stop to onLoneWorkerStopped.
 */
package com.dream.api.manager.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import com.dream.api.infc.LoneWorkerListener;
import com.dream.api.utils.LogUtil;

	public class LoneWorkerManagerImpl_Business extends LoneWorkerManagerImpl_Default {
		public static final String ACTION_LONE_WORKER_STATE_CHANGED = "com.dream.ACTION_LONEWORKER_STATE_CHANGED";
		public static final String ACTION_LONE_WORKER_START = "com.dream.ACTION_LONEWORKER_STARTED";
		public static final String ACTION_LONE_WORKER_STOP = "com.dream.ACTION_LONEWORKER_STOPPED";

		/**
		 * Intent extra key read for the int state on the state-changed action.
		 */
		public static final String KEY_EXTRA_STATE = "key_extra_state";

		@Override
		protected void addAction(IntentFilter intentFilter) {
			intentFilter.addAction(ACTION_LONE_WORKER_STATE_CHANGED);
			intentFilter.addAction(ACTION_LONE_WORKER_START);
			intentFilter.addAction(ACTION_LONE_WORKER_STOP);
		}

		@Override
		protected void onAnalysisBroadcast(Context context, Intent intent) {
			String action = intent.getAction();
			LogUtil.d("action: " + action);
			if (ACTION_LONE_WORKER_STATE_CHANGED.equals(action)) {
				for (LoneWorkerListener lw : mListeners) {
					// A missing extra gives -1. The value is read again for each listener, but
					// always from the same intent, so every listener gets the same state.
					int state = intent.getIntExtra(KEY_EXTRA_STATE, -1);
					lw.onStateChanged(state);
				}
			}

			if (ACTION_LONE_WORKER_START.equals(action)) {
				for (LoneWorkerListener lw : mListeners) {
					lw.onLoneWorkerStarted();
				}
			}

			if (ACTION_LONE_WORKER_STOP.equals(action)) {
				// The stop loop walks a copy of the list, so a listener may unregister itself
				// inside onLoneWorkerStopped without breaking the loop. The other two loops walk
				// the live list.
				for (LoneWorkerListener lw : new ArrayList<LoneWorkerListener>(mListeners)) {
					lw.onLoneWorkerStopped();
				}
			}
		}
	}
