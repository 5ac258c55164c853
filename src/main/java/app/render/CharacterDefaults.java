/*
 * Builds one shared CharFormat holding the fallback value for each character property id listed
 * below, filled once by a static initializer through set(id, value) calls. The entries mix several
 * types: Booleans, boxed Integers, Strings, RgbColor objects, values built by RectUtil,
 * BorderStyle objects, Doubles and explicit nulls. The type stored under an id here is what a
 * reader of that id gets back and must cast to. getDefaults on this class returns the instance
 * itself rather than another table, and getFontIndex reads one entry back as an int.
 */
package app.render;

import pdf.RectUtil;
import pdf.RgbColor;

public final class CharacterDefaults extends CharFormat {
    /**
     * Declared above the static block so that, by Java's textual order of static initialization,
     * the instance already exists when the block calls set on it. If the block were moved above
     * this field, every set call would run on a null reference.
     */
    public static final CharacterDefaults INSTANCE = new CharacterDefaults();

    // Default value for each character property id.
    static {
        // One boxed Integer is reused for every zero default, and one and two are shared the same
        // way further down. Other numeric literals, such as 9525 or 256, are autoboxed to a new
        // Integer at their own call.
        Integer zero = 0;
        INSTANCE.set(4, zero);
        // Boolean.FALSE and, later, Boolean.TRUE are the library's shared instances, so every flag
        // default points at one of those two objects.
        Boolean falseValue = Boolean.FALSE;
        INSTANCE.set(119, falseValue);
        INSTANCE.set(120, falseValue);
        INSTANCE.set(121, falseValue);
        INSTANCE.set(122, falseValue);
        INSTANCE.set(123, falseValue);
        INSTANCE.set(124, falseValue);
        INSTANCE.set(125, falseValue);
        INSTANCE.set(126, falseValue);
        INSTANCE.set(127, falseValue);
        INSTANCE.set(128, zero);
        // Ids 129 and 131 share 7.2 and ids 130 and 132 share 3.6, all converted by
        // RectUtil.lengthFromDouble. Later size entries use RectUtil.fromDouble or fromInt
        // instead. The helper decides the value that is stored, so an entry should keep its helper
        // when its number changes.
        INSTANCE.set(129, RectUtil.lengthFromDouble(7.2));
        INSTANCE.set(131, RectUtil.lengthFromDouble(7.2));
        INSTANCE.set(130, RectUtil.lengthFromDouble(3.6));
        INSTANCE.set(132, RectUtil.lengthFromDouble(3.6));
        INSTANCE.set(133, zero);
        INSTANCE.set(134, zero);
        INSTANCE.set(135, zero);
        INSTANCE.set(136, zero);
        INSTANCE.set(137, zero);
        INSTANCE.set(138, zero);
        Boolean trueValue = Boolean.TRUE;
        INSTANCE.set(187, trueValue);
        INSTANCE.set(188, falseValue);
        INSTANCE.set(189, falseValue);
        INSTANCE.set(190, falseValue);
        INSTANCE.set(191, falseValue);
        // Text-valued ids default to a String, not null, so their readers get a String back. Ids
        // such as 325 further down are given an explicit null instead.
        INSTANCE.set(192, "");
        INSTANCE.set(193, "");
        Integer one = 1;
        INSTANCE.set(194, one);
        // 195 and 196 go through RectUtil.fromDouble, with 36.0 and 1.0. The same fromDouble(1.0)
        // call recurs for 264, 386, 388, 449 and several later ids.
        INSTANCE.set(195, RectUtil.fromDouble(36.0));
        INSTANCE.set(196, RectUtil.fromDouble(1.0));
        // The only font name among the defaults is stored as a plain String.
        INSTANCE.set(197, "Arial");
        INSTANCE.set(240, falseValue);
        INSTANCE.set(241, falseValue);
        INSTANCE.set(242, falseValue);
        INSTANCE.set(243, falseValue);
        INSTANCE.set(244, falseValue);
        INSTANCE.set(245, falseValue);
        INSTANCE.set(246, falseValue);
        INSTANCE.set(247, falseValue);
        INSTANCE.set(248, falseValue);
        INSTANCE.set(249, falseValue);
        INSTANCE.set(250, falseValue);
        INSTANCE.set(251, falseValue);
        INSTANCE.set(252, falseValue);
        INSTANCE.set(253, falseValue);
        INSTANCE.set(254, falseValue);
        INSTANCE.set(255, falseValue);
        INSTANCE.set(256, zero);
        INSTANCE.set(257, zero);
        INSTANCE.set(258, zero);
        INSTANCE.set(259, zero);
        INSTANCE.set(261, zero);
        INSTANCE.set(260, zero);
        INSTANCE.set(404, zero);
        INSTANCE.set(402, zero);
        INSTANCE.set(401, zero);
        INSTANCE.set(403, zero);
        INSTANCE.set(391, "");
        // RgbColor.DEFAULT_COLOR is a shared constant, and 647 and 648 point at it too.
        INSTANCE.set(263, RgbColor.DEFAULT_COLOR);
        INSTANCE.set(264, RectUtil.fromDouble(1.0));
        INSTANCE.set(265, zero);
        INSTANCE.set(266, zero);
        INSTANCE.set(316, falseValue);
        INSTANCE.set(317, falseValue);
        INSTANCE.set(318, falseValue);
        INSTANCE.set(319, falseValue);
        // These ids receive an explicit null default instead of being skipped. 326, 337, 338, 341
        // to 343, 407 and others do the same.
        INSTANCE.set(325, null);
        INSTANCE.set(326, null);
        INSTANCE.set(327, zero);
        INSTANCE.set(328, zero);
        INSTANCE.set(329, zero);
        INSTANCE.set(330, zero);
        INSTANCE.set(331, zero);
        INSTANCE.set(332, zero);
        INSTANCE.set(333, zero);
        INSTANCE.set(334, zero);
        INSTANCE.set(335, zero);
        INSTANCE.set(336, zero);
        INSTANCE.set(337, null);
        INSTANCE.set(338, null);
        INSTANCE.set(339, zero);
        INSTANCE.set(340, zero);
        INSTANCE.set(341, null);
        INSTANCE.set(342, null);
        INSTANCE.set(343, null);
        INSTANCE.set(344, zero);
        INSTANCE.set(378, trueValue);
        INSTANCE.set(379, trueValue);
        INSTANCE.set(380, trueValue);
        INSTANCE.set(381, falseValue);
        INSTANCE.set(382, falseValue);
        INSTANCE.set(383, trueValue);
        INSTANCE.set(384, zero);

        // One local reference to RgbColor.GREEN is reused for 385, 387 and 450, so all three
        // entries share the same colour object.
        RgbColor green = RgbColor.GREEN;
        INSTANCE.set(385, green);
        INSTANCE.set(386, RectUtil.fromDouble(1.0));
        INSTANCE.set(387, green);
        INSTANCE.set(388, RectUtil.fromDouble(1.0));

        INSTANCE.set(395, zero);
        INSTANCE.set(396, zero);
        INSTANCE.set(397, zero);
        INSTANCE.set(398, zero);
        INSTANCE.set(399, zero);
        INSTANCE.set(400, zero);
        INSTANCE.set(405, zero);
        INSTANCE.set(406, zero);
        INSTANCE.set(407, null);
        INSTANCE.set(408, zero);
        INSTANCE.set(409, zero);
        INSTANCE.set(410, zero);
        INSTANCE.set(411, zero);
        INSTANCE.set(441, falseValue);
        INSTANCE.set(442, falseValue);
        INSTANCE.set(443, trueValue);
        INSTANCE.set(444, trueValue);
        INSTANCE.set(445, trueValue);
        INSTANCE.set(446, falseValue);
        INSTANCE.set(447, falseValue);
        INSTANCE.set(448, RgbColor.ALTERNATE_COLOR);
        INSTANCE.set(449, RectUtil.fromDouble(1.0));
        INSTANCE.set(450, green);
        INSTANCE.set(452, zero);
        INSTANCE.set(458, zero);
        INSTANCE.set(459, 9525);
        INSTANCE.set(461, zero);
        INSTANCE.set(462, zero);
        INSTANCE.set(463, null);
        INSTANCE.set(464, zero);
        INSTANCE.set(465, zero);
        INSTANCE.set(466, one);
        INSTANCE.set(467, one);
        INSTANCE.set(468, one);
        INSTANCE.set(469, one);

        Integer two = 2;
        INSTANCE.set(470, two);
        INSTANCE.set(471, two);

        INSTANCE.set(507, falseValue);
        INSTANCE.set(508, trueValue);
        INSTANCE.set(509, trueValue);
        INSTANCE.set(510, trueValue);
        INSTANCE.set(511, falseValue);
        INSTANCE.set(505, falseValue);
        INSTANCE.set(512, zero);
        // Two colours are built here, each with equal red, green and blue components (0x80, then
        // 0xcb). Each is a new RgbColor held only by this table, not a shared constant.
        INSTANCE.set(513, new RgbColor(0x80, 0x80, 0x80));
        INSTANCE.set(514, new RgbColor(0xcb, 0xcb, 0xcb));
        INSTANCE.set(516, RectUtil.fromDouble(1.0));
        INSTANCE.set(517, 25400);
        INSTANCE.set(518, 25400);
        INSTANCE.set(519, zero);
        INSTANCE.set(520, zero);
        INSTANCE.set(521, RectUtil.fromDouble(1.0));
        INSTANCE.set(522, zero);
        INSTANCE.set(523, zero);
        INSTANCE.set(524, RectUtil.fromDouble(1.0));
        INSTANCE.set(525, zero);
        INSTANCE.set(526, zero);
        INSTANCE.set(527, 256);
        INSTANCE.set(528, zero);
        INSTANCE.set(529, zero);

        INSTANCE.set(574, falseValue);
        INSTANCE.set(575, falseValue);
        INSTANCE.set(576, one);
        INSTANCE.set(577, zero);
        INSTANCE.set(578, zero);
        // Larger literals such as 65536, 256 and 32768 are stored as raw Integers with no RectUtil
        // conversion, unlike the size entries nearby that pass through RectUtil.
        INSTANCE.set(579, 65536);
        INSTANCE.set(580, zero);
        INSTANCE.set(581, zero);
        INSTANCE.set(582, 65536);
        INSTANCE.set(583, zero);
        INSTANCE.set(584, zero);
        INSTANCE.set(585, 256);
        INSTANCE.set(586, 32768);
        INSTANCE.set(587, 32768);

        INSTANCE.set(639, falseValue);
        INSTANCE.set(640, zero);
        INSTANCE.set(641, 65536);
        INSTANCE.set(642, 5);
        INSTANCE.set(643, 12700);
        INSTANCE.set(644, zero);
        INSTANCE.set(645, 457200);
        INSTANCE.set(646, zero);
        INSTANCE.set(647, RgbColor.DEFAULT_COLOR);
        INSTANCE.set(648, RgbColor.DEFAULT_COLOR);

        INSTANCE.set(700, falseValue);
        INSTANCE.set(701, falseValue);
        INSTANCE.set(702, falseValue);
        INSTANCE.set(703, trueValue);
        INSTANCE.set(704, zero);
        INSTANCE.set(705, zero);
        INSTANCE.set(706, 100);
        INSTANCE.set(707, zero);
        INSTANCE.set(708, zero);
        INSTANCE.set(709, zero);
        INSTANCE.set(710, zero);
        INSTANCE.set(711, zero);
        INSTANCE.set(712, zero);
        INSTANCE.set(713, zero);
        // Ids 714 to 730 hold plain Integer literals, several of them negative (716, 719, 720,
        // 727). They are stored exactly as written, with no sign or range check here.
        INSTANCE.set(714, 30000);
        INSTANCE.set(715, 1250000);
        INSTANCE.set(716, -1250000);
        INSTANCE.set(717, 9000000);
        INSTANCE.set(718, 32768);
        INSTANCE.set(719, -32768);
        INSTANCE.set(720, -8847360);
        INSTANCE.set(721, 50);
        INSTANCE.set(722, 20000);
        INSTANCE.set(723, 50000);
        INSTANCE.set(724, zero);
        INSTANCE.set(725, 10000);
        INSTANCE.set(726, 38000);
        INSTANCE.set(727, -50000);
        INSTANCE.set(728, zero);
        INSTANCE.set(729, 10000);
        INSTANCE.set(730, 38000);

        INSTANCE.set(763, trueValue);
        INSTANCE.set(764, falseValue);
        INSTANCE.set(765, trueValue);
        INSTANCE.set(766, trueValue);
        INSTANCE.set(767, falseValue);
        INSTANCE.set(771, 3);
        INSTANCE.set(772, one);
        INSTANCE.set(773, one);
        INSTANCE.set(774, one);
        INSTANCE.set(777, zero);
        INSTANCE.set(778, zero);

        INSTANCE.set(826, falseValue);
        INSTANCE.set(827, falseValue);
        INSTANCE.set(828, falseValue);
        INSTANCE.set(830, falseValue);
        INSTANCE.set(832, 3);
        // Ids 833, 836, 900 and 902 use RectUtil.fromInt with the whole numbers 6 and 9, rather
        // than fromDouble.
        INSTANCE.set(833, RectUtil.fromInt(6));
        INSTANCE.set(834, zero);
        INSTANCE.set(835, 3);
        INSTANCE.set(836, RectUtil.fromInt(9));
        INSTANCE.set(837, zero);

        INSTANCE.set(889, falseValue);
        INSTANCE.set(890, falseValue);
        INSTANCE.set(891, trueValue);
        INSTANCE.set(892, falseValue);
        INSTANCE.set(893, falseValue);
        INSTANCE.set(894, falseValue);
        INSTANCE.set(895, falseValue);
        INSTANCE.set(896, "");
        INSTANCE.set(897, "");
        INSTANCE.set(4157, "");
        INSTANCE.set(898, "");
        INSTANCE.set(899, null);
        INSTANCE.set(900, RectUtil.fromInt(9));
        INSTANCE.set(901, zero);
        INSTANCE.set(902, RectUtil.fromInt(9));
        INSTANCE.set(903, zero);
        INSTANCE.set(909, "");
        INSTANCE.set(910, "");
        INSTANCE.set(911, zero);
        INSTANCE.set(913, zero);
        INSTANCE.set(912, two);
        INSTANCE.set(914, two);
        INSTANCE.set(915, 1000);
        INSTANCE.set(916, zero);
        INSTANCE.set(919, "");

        INSTANCE.set(944, trueValue);
        INSTANCE.set(945, falseValue);
        INSTANCE.set(946, falseValue);
        INSTANCE.set(947, falseValue);
        INSTANCE.set(948, falseValue);
        INSTANCE.set(950, trueValue);
        INSTANCE.set(951, falseValue);
        INSTANCE.set(952, falseValue);
        INSTANCE.set(953, falseValue);
        INSTANCE.set(954, falseValue);
        INSTANCE.set(955, falseValue);
        INSTANCE.set(956, falseValue);
        INSTANCE.set(957, falseValue);
        INSTANCE.set(958, falseValue);
        INSTANCE.set(959, trueValue);

        // 1280 defaults to -1, the only negative among the small integer defaults; every other id
        // here starts at 0 or above.
        INSTANCE.set(1280, -1);
        INSTANCE.set(1281, zero);
        INSTANCE.set(1284, null);
        INSTANCE.set(1285, RectUtil.fromDouble(1.0));
        INSTANCE.set(1286, RectUtil.fromDouble(1.0));
        INSTANCE.set(1287, 12);
        INSTANCE.set(1288, null);
        INSTANCE.set(1289, RectUtil.fromDouble(1.0));

        INSTANCE.set(1340, falseValue);
        INSTANCE.set(1341, falseValue);
        INSTANCE.set(1342, falseValue);
        INSTANCE.set(1343, falseValue);

        INSTANCE.set(4096, zero);
        // 4097 is the entry getFontIndex reads, so its default of 3 is what that method returns on
        // this instance while the entry is unchanged.
        INSTANCE.set(4097, 3);
        INSTANCE.set(4098, zero);
        INSTANCE.set(4099, falseValue);
        INSTANCE.set(4125, zero);
        INSTANCE.set(4126, zero);
        INSTANCE.set(4127, 21600);
        INSTANCE.set(4128, 21600);

        INSTANCE.set(4102, null);
        INSTANCE.set(4103, "");
        INSTANCE.set(4104, "");
        // Each of 4106 to 4109 gets its own new BorderStyle. Changing one border default object
        // therefore does not touch the other three, unlike the shared Boolean and Integer values.
        INSTANCE.set(4106, new BorderStyle());
        INSTANCE.set(4107, new BorderStyle());
        INSTANCE.set(4108, new BorderStyle());
        INSTANCE.set(4109, new BorderStyle());
        INSTANCE.set(4111, null);
        INSTANCE.set(4110, null);
        INSTANCE.set(4112, null);
        INSTANCE.set(4113, "");
        INSTANCE.set(4114, "");
        INSTANCE.set(4115, "");
        INSTANCE.set(4116, falseValue);
        INSTANCE.set(4117, falseValue);
        INSTANCE.set(4118, zero);
        INSTANCE.set(4119, zero);
        INSTANCE.set(4120, "");
        INSTANCE.set(4121, 255);
        INSTANCE.set(4122, 255);
        INSTANCE.set(4124, zero);

        // 4129 to 4132, and later 4160 and 4161, are autoboxed from 0.0 as Double, not Integer.
        // Casting one of them to Integer would throw ClassCastException.
        INSTANCE.set(4129, 0.0);
        INSTANCE.set(4130, 0.0);
        INSTANCE.set(4131, 0.0);
        INSTANCE.set(4132, 0.0);

        INSTANCE.set(1986, zero);
        INSTANCE.set(1987, zero);
        INSTANCE.set(1984, zero);
        INSTANCE.set(1985, zero);
        INSTANCE.set(1988, one);
        INSTANCE.set(1989, one);
        INSTANCE.set(4154, zero);
        INSTANCE.set(4155, zero);

        INSTANCE.set(1855, falseValue);
        INSTANCE.set(4146, zero);
        INSTANCE.set(4143, zero);
        INSTANCE.set(4145, zero);
        INSTANCE.set(4144, zero);
        // In this run, ids 1921 to 1928 default to null, while 1980 to 1983 and 1855 hold Boolean
        // flags and the 41xx ids hold zero.
        INSTANCE.set(1927, null);
        INSTANCE.set(1981, falseValue);
        INSTANCE.set(1921, null);
        INSTANCE.set(1983, falseValue);
        INSTANCE.set(1922, null);
        INSTANCE.set(1980, trueValue);
        INSTANCE.set(1926, null);
        INSTANCE.set(1982, falseValue);
        INSTANCE.set(1928, null);
        INSTANCE.set(1923, null);
        INSTANCE.set(1924, null);
        INSTANCE.set(1925, null);
        INSTANCE.set(4160, 0.0);
        INSTANCE.set(4161, 0.0);
    }

    /**
     * Returns the singleton itself, so asking this table for its defaults yields the same object.
     */
    @Override
    public final CharFormat getDefaults() {
        return INSTANCE;
    }

    /**
     * Casts get(4097) to Integer and unboxes it, which gives 3 with the default above. If null
     * were stored under 4097, the unboxing would throw NullPointerException.
     */
    public final int getFontIndex() {
        return (Integer) get(4097);
    }
}
