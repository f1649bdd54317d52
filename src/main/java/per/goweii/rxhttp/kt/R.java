package per.goweii.rxhttp.kt;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886161;
    }

    public static final class xml {
        private xml() {
        }

        public static final int network_config = 2132082692;
    }
}
