// Framework parcelable declaration (Debian aidl has no framework import path): android.os.Bundle
package android.os;

parcelable Bundle;
