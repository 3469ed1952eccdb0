/*
 * Event wrapping a list of IM messages for bus subscribers.
 */
package com.evsarix.event

import com.netease.nimlib.sdk.msg.model.IMMessage

class IMMessageEvent(val data: List<IMMessage>)
