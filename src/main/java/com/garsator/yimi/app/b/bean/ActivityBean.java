package com.garsator.yimi.app.b.bean;

import java.io.Serializable;

/**
 * Promotion of a settlement goods line ("productActivity"); no member of it is read.
 */
public class ActivityBean implements Serializable {
}
