/*
 * Every TintResources built while tests run goes through this constructor shadow: it runs the real
 * constructor, then overwrites one private field that the Resources class declares.
 */
package android.support.v7.widget;

import android.content.Context;
import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadow.api.Shadow;

/**
 * Host fix: appcompat's TintResources is built through a Resources constructor that takes the
 * system class loader, which under Robolectric inflates drawables (a ProgressBar's) from
 * classes the sandbox does not know. Point it at the sandbox's class loader instead.
 */
@Implements(value = TintResources.class, isInAndroidSdk = false)
public class ShadowTintResources extends ShadowResources {
	/**
	 * Robolectric injects the instance being constructed, so the reflection below acts on the real
	 * TintResources object.
	 */
	@RealObject
	private TintResources tintResources;

	@Implementation
	protected void __constructor__(Context context, Resources res) {
		// An @Implementation of __constructor__ replaces the real constructor, so without this
		// call none of the real TintResources or Resources setup would run.
		Shadow.invokeConstructor(TintResources.class, tintResources, ClassParameter.from(Context.class, context),
				ClassParameter.from(Resources.class, res));
		// The field is looked up on Resources, where it is declared; a lookup on TintResources
		// would not find it.
		ReflectionHelpers.setField(Resources.class, tintResources, "mClassLoader", Resources.class.getClassLoader());
	}
}
