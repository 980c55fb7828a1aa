/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garsator.yimi.app.chat.ui;

class UnusedPlaceholderA {}
