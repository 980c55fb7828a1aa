/*
 * Declares an empty Serializable type with no fields or behaviour of its own.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
}
