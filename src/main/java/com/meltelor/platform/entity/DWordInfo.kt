package com.meltelor.platform.entity

import com.google.gson.annotations.SerializedName

/**
 * The online dictionary entry of a word (queryWordOnline), made of the entry parts beside it.
 */
data class DWordInfo(
    val word: String?,
    @SerializedName("base_info") val baseInfo: DWordBase?,
    val exchange: DWordExchange?,
    val collins: DWordCollins?,
    @SerializedName("ee_means") val eeMeans: List<DWordEeMeans>?,
    val phrases: List<DWordPhrase>?,
    @SerializedName("roots_affixes") val rootsAffixes: List<DWordRootsAffixes>?,
    @SerializedName("industry_dicts") val industryDicts: List<DWordIndustryDict>?,
    @SerializedName("practical_sentences") val practicalSentences: List<DWordPracticalSentence>?,
    val synonyms: List<DWordSynonym>?,
)
