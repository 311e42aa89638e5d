/*
 * Generic data source contract that extends java.util.Observer, so implementations receive update
 * calls from an Observable. It also carries ordering helpers and a task selection listener.
 */
package photoeditor.photocollage.collageframepro.hometask;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Comparator;
import java.util.Observer;

public interface HomeTaskDataSource<T> extends Observer
{

	@Retention(RetentionPolicy.SOURCE)
	@interface RESOURCE_TYPE
	{
	}

	interface OrderedItem
	{

		int getOrder();
	}

	final class TaskOrderComparator implements Comparator
	{

		@Override
		public int compare(Object lhs, Object rhs)
		{
			return compareOrder((OrderedItem)lhs, (OrderedItem)rhs);
		}

		public int compareOrder(OrderedItem lhs, OrderedItem rhs)
		{
			int lhsOrder = lhs.getOrder();
			int rhsOrder = rhs.getOrder();
			// Comparing instead of subtracting means extreme orders cannot overflow; orders 3 and
			// 7 give -1.
			return lhsOrder < rhsOrder ? -1 : lhsOrder == rhsOrder ? 0 : 1;
		}
	}

	interface TaskListener
	{
		void onTaskSelected(@RESOURCE_TYPE String name);
	}
}
