/*
 * Subclass that lets Gson read the generic type ArrayList of T.
 */
package com.eldero.library_v3.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ListTypeToken<T> extends TypeToken<ArrayList<T>> {

}
