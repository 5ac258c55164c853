package pdf;

import app.render.ObjectPool;

/**
 * Base type for PDF operators, pooled through ObjectPool.
 */
public abstract class AbstractPdfOperator extends ObjectPool
{
}
