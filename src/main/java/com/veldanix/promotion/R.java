package com.veldanix.promotion;

public final class R {
	public static final class anim {
		public static final int fade_in = 0x7f040000;
		public static final int fade_out = 0x7f040001;
	}

	public static final class drawable {
		public static final int close2x = 0x7f020005;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
		public static final int button_size = 0x7f070002;
		public static final int close_button_padding = 0x7f070003;
		public static final int play_button_margin_bottom = 0x7f070004;
		public static final int play_button_margin_left = 0x7f070005;
	}

	public static final class layout {
		public static final int promotion = 0x7f030000;
	}

	public static final class id {
		public static final int banner_image = 0x7f090030;
		public static final int closeBtn = 0x7f090031;
		public static final int content_view = 0x7f09002a;
		public static final int ivHeader = 0x7f09002e;
		public static final int ivLogo = 0x7f09002d;
		public static final int ivPlay = 0x7f09002f;
		public static final int surfaceView = 0x7f09002c;
		public static final int video_view = 0x7f09002b;
	}
}
