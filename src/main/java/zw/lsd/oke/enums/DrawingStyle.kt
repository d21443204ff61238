/*
 * Drawing styles with integer codes from 0 for none through 9.
 */
package zw.lsd.oke.enums

/**
 * 绘画风格枚举
 */
enum class DrawingStyle(val value: Int) {
    NONE(0),
    MING_HUO(1),
    CYBER_PUNK(2),
    ANIME(3),
    ORIGAMI(4),
    KNITTING(5),
    FLAT_ANIMATION(6),
    CARTOON_3D(7),
    LEGO(8),
    PENCIL_SKETCH(9);
}
