/*
 * Writes each billing connection outcome to the log as its ready flag and response code. It keeps
 * no state and changes nothing.
 */
package status;

import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;

import logtree.LogTree;

import tabs.TabController;

/**
 * Billing connection listener of the main screen: logs the connection state.
 */
public final class StatusListener implements TabController.ConnectionListener {
    public StatusListener(MainActivity activity, int kind) {
    }

    @Override
    public void onConnected(boolean ready, int responseCode) {
        LogTree.log("billing connected: " + ready + " (" + responseCode + ")");
    }
}
