/*
 * Empty abstract base type that ad strategy classes extend; it declares no members.
 */
package photoeditor.photocollage.collageframepro.ad.strategy;

public abstract class AdStrategy
{
}
