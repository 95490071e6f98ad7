/*
 * A callback taking a file and its list position.
 */
package com.zalvavik.fastdownloader.interfaces;

import java.io.File;

public interface FileListClickInterface {
    void getPosition(int position, File file);
}
