// Stand-in for the module engine (com.uzmap.pkg.uzcore.uzmodule), which is not in this repo: what
// the engine tells a delegate about the app at start. No module here reads it.
package com.uzmap.pkg.uzcore.uzmodule;

public class AppInfo {
}
