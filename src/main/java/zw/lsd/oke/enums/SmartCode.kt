/*
 * Smart tag names; the entries carry no value beyond their names.
 */
package zw.lsd.oke.enums

/**
 * 智能标签
 */
enum class SmartCode {
    AI,
    HR,
    SO,
    revAudit,
    misInformationDetetion
}
