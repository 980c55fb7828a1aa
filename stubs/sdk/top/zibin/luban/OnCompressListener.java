// Stand-in for Luban's OnCompressListener (top.zibin:Luban 1.0.x, not served), written for this app from its call sites.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
