/*
 * Keeps five usage counters (collage, scrapbook, single, magazine and pip) as ints in the private
 * SharedPreferences file "sp_home_button", each under its own key. Each increment method reads the
 * current value through its matching getter, adds one and writes the sum with commit, so the write
 * is finished when the method returns. Getters return 0 when the key is absent or when reading
 * throws; the throwable is printed and not rethrown.
 */
package photoeditor.photocollage.collageframepro.homebutton;

import android.content.Context;
import android.content.SharedPreferences;

public class HomeButtonCounter
{
	public static void incrementCollageCount(Context c)
	{
		SharedPreferences.Editor editor = c.getSharedPreferences("sp_home_button", Context.MODE_PRIVATE).edit();
		// On a fresh install the getter yields 0 for the missing key, so the first increment
		// stores 1.
		editor.putInt("sp_key_collage", (getCollageCount(c) + 1));
		editor.commit();
	}

	public static int getCollageCount(Context c)
	{
		int count = 0;
		// Catching Throwable after Exception also absorbs Errors raised while reading, so the
		// getter falls back to 0 instead of propagating them.
		try
		{
			SharedPreferences sp = c.getSharedPreferences("sp_home_button", Context.MODE_PRIVATE);
			count = sp.getInt("sp_key_collage", 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return count;
	}
	/**
	 * Uses the key "sp_key_scrapbook" and otherwise works like incrementCollageCount, as do the
	 * single, magazine and pip pairs below.
	 */
	public static void incrementScrapbookCount(Context c)
	{
		SharedPreferences.Editor editor = c.getSharedPreferences("sp_home_button", Context.MODE_PRIVATE).edit();
		editor.putInt("sp_key_scrapbook",(getScrapbookCount(c)+1));
		editor.commit();
	}

	public static int getScrapbookCount(Context c)
	{
		int count = 0;
		try
		{
			SharedPreferences sp = c.getSharedPreferences("sp_home_button", Context.MODE_PRIVATE);
			count = sp.getInt("sp_key_scrapbook", 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return count;
	}
	public static void incrementSingleCount(Context c)
	{
		SharedPreferences.Editor editor = c.getSharedPreferences("sp_home_button", Context.MODE_PRIVATE).edit();
		editor.putInt("sp_key_single", getSingleCount(c)+1);
		editor.commit();
	}
	public static int getSingleCount(Context c)
	{
		int count = 0;
		try
		{
			SharedPreferences sp = c.getSharedPreferences("sp_home_button", Context.MODE_PRIVATE);
			count = sp.getInt("sp_key_single", 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return count;
	}
	public static void incrementMagazineCount(Context c)
	{
		SharedPreferences.Editor editor = c.getSharedPreferences("sp_home_button", Context.MODE_PRIVATE).edit();
		editor.putInt("sp_key_magazine", getMagazineCount(c)+1);
		editor.commit();
	}
	public static int getMagazineCount(Context c)
	{
		int count = 0;
		try
		{
			SharedPreferences sp = c.getSharedPreferences("sp_home_button", Context.MODE_PRIVATE);
			count = sp.getInt("sp_key_magazine", 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return count;
	}
	public static void incrementPipCount(Context c)
	{
		SharedPreferences.Editor editor = c.getSharedPreferences("sp_home_button", Context.MODE_PRIVATE).edit();
		editor.putInt("sp_key_pip", getPipCount(c)+1);
		editor.commit();
	}
	public static int getPipCount(Context c)
	{
		int count = 0;
		try
		{
			SharedPreferences sp = c.getSharedPreferences("sp_home_button", Context.MODE_PRIVATE);
			count = sp.getInt("sp_key_pip", 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return count;
	}
}
