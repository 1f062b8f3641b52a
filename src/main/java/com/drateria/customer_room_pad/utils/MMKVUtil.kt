/*
 * Wraps one named MMKV store for key storage; the getter looks the store up by its ID on every
 * access, and deleteKeyOrAll clears the whole store when no key is given.
 */
package com.drateria.customer_room_pad.utils

import com.tencent.mmkv.MMKV

class MMKVUtil {
    companion object {
        private const val fileName = "customerRoom"
        val mmkv: MMKV
            get() = MMKV.mmkvWithID(fileName)

        fun deleteKeyOrAll(key : String? = null){
            if(key == null){
                MMKVUtil.mmkv.clearAll()
            }else{
                MMKVUtil.mmkv.removeValueForKey(key)
            }
        }
        fun contains(key : String) : Boolean{
            return MMKVUtil.mmkv.contains(key)
        }
    }
}
