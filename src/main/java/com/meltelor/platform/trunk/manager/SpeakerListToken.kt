/*
 * Gson type token that keeps the List<SpeakerEntity> element type for deserialization.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.trunk.entity.SpeakerEntity
import com.google.gson.reflect.TypeToken

class SpeakerListToken : TypeToken<List<SpeakerEntity>>()
