/*
 * Gson type token for parsing change-notice JSON into List<NoteBean>.
 */
package com.talvaro.boss8quan.same.view.activity

import com.google.gson.reflect.TypeToken
import com.talvaro.boss8quan.same.bean.NoteBean

internal class ChangeNoticeListType : TypeToken<List<NoteBean>>()
