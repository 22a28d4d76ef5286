/*
 * Keeps the phone, token and user type in properties backed by SpUtil storage, through one shared
 * instance. Each property gets its own FieldDelegate, which caches the value in memory and maps
 * the property name to a storage key.
 */
package com.talvaro.boss8quan.same.delegate

import com.talvaro.boss8quan.same.util.SpUtil
import kotlin.reflect.KProperty

class UserDelegate private constructor() {
    /**
     * Phone Number.
     */
    var phone: String? by FieldDelegate()
    /**
     * User Token.
     */
    var token: String? by FieldDelegate()
    /**
     * User Type.
     */
    var userType: String? by FieldDelegate()

    private class FieldDelegate {
        private var value: String? = null

        operator fun getValue(thisRef: UserDelegate, property: KProperty<*>): String? {
            // A null or blank cache triggers a reload from SpUtil, so a stored blank value is read
            // from storage again on every access.
            if (value.isNullOrBlank()) {
                value = SpUtil.getString(mappedKeys[property.name])
            }
            return value
        }

        operator fun setValue(thisRef: UserDelegate, property: KProperty<*>, value: String?) {
            // Writing null removes the key instead of storing it; setting token to abc stores abc
            // under device_id and caches it.
            val key = mappedKeys[property.name]
            if (value == null) {
                SpUtil.remove(key)
            } else {
                SpUtil.putString(key, value)
            }
            this.value = value
        }

        companion object {
            /**
             * Keys are looked up by property name taken from property references, so renaming a
             * property keeps its storage key; token is stored under device_id.
             */
            private val mappedKeys: Map<String, String> by lazy {
                mapOf(UserDelegate::phone.name to "phone",
                        UserDelegate::token.name to "device_id",
                        UserDelegate::userType.name to "user_type")
            }
        }
    }

    companion object {
        private val instanceHolder: UserDelegate by lazy { UserDelegate() }
        val instance: UserDelegate
            @JvmName("instanceValue") get() = instanceHolder

        @JvmStatic
        fun getInstance(): UserDelegate = instance
    }
}
