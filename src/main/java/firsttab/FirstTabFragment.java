package firsttab;

import app.home.ChatHomeFragment;

/**
 * First page of the main screen: the chat home.
 */
public final class FirstTabFragment extends ChatHomeFragment {
}
