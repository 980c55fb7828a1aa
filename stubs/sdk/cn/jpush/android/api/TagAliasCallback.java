// Stand-in for the JPush SDK (old alias API), written for this app (no registry serves the SDK).
package cn.jpush.android.api;

import java.util.Set;

/** Result of setting the push alias/tags: code 0 is success. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
