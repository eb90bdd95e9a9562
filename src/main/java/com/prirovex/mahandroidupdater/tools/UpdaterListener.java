/*
 * Callback that receives a program info object together with an update locale string.
 */
package com.prirovex.mahandroidupdater.tools;

import com.prirovex.mahandroidupdater.types.ProgramInfo;

public interface UpdaterListener {
    void onResponse(ProgramInfo progrmaInfo, String updateLocale);
}
