/*
 * Application class that only inherits the library's SessionM lifecycle registration.
 */
package com.minevex.golfvocab;

import com.minevex.libtwopanelistapp.LibMainApp;

public class MainApp extends LibMainApp {
}
